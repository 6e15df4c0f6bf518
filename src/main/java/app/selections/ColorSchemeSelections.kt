package app.selections

import types.IdType
import types.StringType
import types.UrlType

/**
 * This list is built once, when the object is first accessed. Every field here is a leaf, so no
 * nested list has to be declared before the root.
 */
object ColorSchemeSelections {
    @JvmField
    val root: List<T4.q_2> = listOf(
        T4.j_2(
            "id",
            SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
        T4.j_2(
            "text",
            SchemaHelpers.scalarField(StringType.type, "text", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
        T4.j_2("url", UrlType.type, null, emptyList(), emptyList(), emptyList()),
        T4.j_2(
            "backgroundColor",
            SchemaHelpers.scalarField(StringType.type, "backgroundColor", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
        T4.j_2(
            "fontColor",
            SchemaHelpers.scalarField(StringType.type, "fontColor", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
    )
}
