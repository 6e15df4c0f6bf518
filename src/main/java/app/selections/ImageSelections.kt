/*
 * Selects id, name and a nested image object that carries its own id and url.
 */
package app.selections

import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

/**
 * The inner image list is declared before the outer list because the outer image field takes it as
 * its selections, and a Kotlin local val cannot be used before its declaration.
 */
object ImageSelections {
    @JvmField
    val root: List<CompiledSelection> = run {
        // Same id and url pair as the image list in PromotionSelections, kept as a separate copy.
        val image = listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "url",
                SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
        )
        // image passes ImageType.type directly, whereas PromotionSelections wraps its image type
        // with SchemaHelpers.nullableField.
        listOf(
            CompiledField(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField(
                "name",
                SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            CompiledField("image", ImageType.type, null, emptyList(), emptyList(), image),
        )
    }
}
