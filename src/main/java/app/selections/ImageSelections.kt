package app.selections

import types.IdType
import types.ImageType
import types.StringType
import types.UrlType

/**
 * Named image: id and name at the top, with image nested as id and url.
 */
object ImageSelections {
    @JvmField
    val root: List<T4.q_2> = run {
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
        // image passes ImageType.type directly, whereas PromotionSelections wraps its image field
        // in nullableField.
        listOf(
            T4.j_2(
                "id",
                SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2(
                "name",
                SchemaHelpers.scalarField(StringType.type, "name", "name", "type"),
                null, emptyList(), emptyList(), emptyList(),
            ),
            T4.j_2("image", ImageType.type, null, emptyList(), emptyList(), image),
        )
    }
}
