package app.selections

import app.type.IdType
import app.type.StringType
import app.schema.UrlType
import app.selections.CompiledField as j_2
import com.apollographql.apollo.api.CompiledField as j_2
import com.apollographql.apollo.api.CompiledSelection as q_2

/**
 * This list is built once, when the object is first accessed. Every field here is a leaf, so no
 * nested list has to be declared before the root.
 */
object ColorSchemeSelections {
    @JvmField
    val root: List<q_2> = listOf(
        j_2(
            "id",
            SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
        j_2(
            "text",
            SchemaHelpers.scalarField(StringType.type, "text", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
        j_2("url", UrlType.type, null, emptyList(), emptyList(), emptyList()),
        j_2(
            "backgroundColor",
            SchemaHelpers.scalarField(StringType.type, "backgroundColor", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
        j_2(
            "fontColor",
            SchemaHelpers.scalarField(StringType.type, "fontColor", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
    )

    /** The same list under the name CheckoutAccountQuery reads it by. */
    val selections: List<q_2> get() = root
}
