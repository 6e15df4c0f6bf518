/*
 * Builds a list of nine fields read for one object: flags, text, several date values and a
 * nullable image that has its own id and url.
 */
package app.selections

import types.BooleanType
import types.DateField
import types.IdType
import types.ImageType
import types.StringType
import types.UrlType

/**
 * Unlike the other selection objects, entries are made with T4.j_2 and the list is typed
 * List<T4.q_2>. Each entry keeps the same six-argument order that CompiledField uses in the other
 * files, and the types come from the types package.
 */
object PromotionSelections {
    @JvmField
    val root: List<T4.q_2> = run {
        // Same id and url pair as the image list in ImageSelections, built here as a separate
        // copy.
        val image = listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "url",
                SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
        )
        // usedAt and expiresAt take DateField.type directly, while availableAt goes through
        // SchemaHelpers.scalarField. No field here has an alias or arguments, and only image has
        // nested selections.
        listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2("usedAt", DateField.type, null, emptyList(), emptyList(), emptyList()),
            T4.j_2(
                "title",
                SchemaHelpers.scalarField(StringType.type, "title", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "description",
                SchemaHelpers.scalarField(StringType.type, "description", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "isAvailable",
                SchemaHelpers.scalarField(BooleanType.type, "isAvailable", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "image",
                SchemaHelpers.nullableField(ImageType.type, "image", "name", "type"),
                null, emptyList(), emptyList(), image,
            ),
            T4.j_2(
                "isExpired",
                SchemaHelpers.scalarField(BooleanType.type, "isExpired", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "availableAt",
                SchemaHelpers.scalarField(DateField.type, "availableAt", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2("expiresAt", DateField.type, null, emptyList(), emptyList(), emptyList()),
        )
    }
}
