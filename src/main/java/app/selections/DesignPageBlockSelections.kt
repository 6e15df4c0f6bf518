package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import app.schema.DesignPageTypeRef
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

/**
 * Selections for a design page block: its own "id", a "designPage" reference, an image and an
 * "analyticsKey".
 */
object DesignPageBlockSelections {
    /**
     * Only the "id" of "designPage" is requested, declared through SchemaHelpers.nullableField with
     * DesignPageTypeRef.type. Any other design page field would have to be added under it. The
     * "image" part repeats the "id" and "url" pair also written out in the promotion and
     * collection block selections.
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
                "designPage",
                SchemaHelpers.nullableField(DesignPageTypeRef.type, "designPage", "name", "type"),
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
                ),
            ),
            j_2(
                "image",
                SchemaHelpers.nullableField(ImageType.type, "image", "name", "type"),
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
                "analyticsKey",
                SchemaHelpers.scalarField(StringType.type, "analyticsKey", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )
}
