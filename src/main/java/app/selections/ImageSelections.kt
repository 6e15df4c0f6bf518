package app.selections

import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2
import app.type.IdType
import app.type.ImageType
import app.type.StringType
import app.schema.UrlType

/**
 * Named image: id and name at the top, with image nested as id and url.
 */
object ImageSelections {
    @JvmField
    val root: List<q_2> = run {
        val image = listOf(
            j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            j_2(
                "url",
                SchemaHelpers.scalarField(UrlType.type, "url", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
        )
        // image passes ImageType.type directly, whereas PromotionSelections wraps its image field
        // in nullableField.
        listOf(
            j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            j_2(
                "name",
                SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            j_2("image", ImageType.type, null, emptyList(), emptyList(), image),
        )
    }
}
