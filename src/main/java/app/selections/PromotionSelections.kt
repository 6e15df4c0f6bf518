/*
 * Lists the fields read for a promotion: seven top-level entries covering its id, title,
 * description, image, "isExpired" and two DateField values, with "image" nesting "id" and "url".
 * Entries are written against the import alias j_2 rather than the class name, but each call keeps
 * the same six-argument form as the other selection lists. The list is built on first access to
 * PromotionSelections and shared from then on.
 */
package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import schema.BooleanType
import schema.DateField
import schema.IdType
import schema.ImageType
import schema.StringType
import schema.UrlType

object PromotionSelections {
    /**
     * Here "image" is declared through SchemaHelpers.objectField, where the collection and design
     * page block lists use nullableField for the same id and url pair. A change to how the image
     * field is declared therefore has to be checked against this call separately. "availableAt"
     * and "expiresAt" both use DateField.type, and "isExpired" uses BooleanType.type.
     */
    val selections: List<j_2> =
        listOf(
            j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            j_2(
                "title",
                SchemaHelpers.scalarField(StringType.type, "title", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            j_2(
                "description",
                SchemaHelpers.scalarField(StringType.type, "description", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            j_2(
                "image",
                SchemaHelpers.objectField(ImageType.type, "image", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    j_2(
                        "id",
                        SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    j_2(
                        "url",
                        SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                ),
            ),
            j_2(
                "isExpired",
                SchemaHelpers.scalarField(BooleanType.type, "isExpired", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            j_2(
                "availableAt",
                SchemaHelpers.scalarField(DateField.type, "availableAt", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            j_2(
                "expiresAt",
                SchemaHelpers.scalarField(DateField.type, "expiresAt", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )
}
