/*
 * Lists the fields read for a design page block as Apollo CompiledField entries: four top-level
 * fields, of which "designPage" nests one child and "image" nests two. Children sit as full
 * CompiledField objects in the last constructor slot, so each nested list is one level deeper in
 * the response. The list is built on first access to DesignPageBlockSelections and reused after
 * that.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import app.schema.DesignPageTypeRef
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

/**
 * The two object-typed fields go through SchemaHelpers.nullableField, and "id" and "analyticsKey"
 * go through scalarField. A new object-typed child should copy the form used under "designPage",
 * with its subfields in the sixth argument rather than an empty list.
 */
object DesignPageBlockSelections {
    /**
     * Only the "id" of "designPage" is requested, declared through SchemaHelpers.nullableField with
     * DesignPageTypeRef.type. Any other design page field would have to be added under it. The
     * "image" part repeats the "id" and "url" pair also written out in the promotion and
     * collection block selections.
     */
    val selections: List<CompiledField> =
        listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "designPage",
                SchemaHelpers.nullableField(DesignPageTypeRef.type, "designPage", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField(
                        "id",
                        SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                ),
            ),
            CompiledField(
                "image",
                SchemaHelpers.nullableField(ImageType.type, "image", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    CompiledField(
                        "id",
                        SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                    CompiledField(
                        "url",
                        SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"),
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    ),
                ),
            ),
            CompiledField(
                "analyticsKey",
                SchemaHelpers.scalarField(StringType.type, "analyticsKey", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )
}
