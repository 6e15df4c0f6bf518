/*
 * Lists five flat fields read for one object (id, text, url, backgroundColor and fontColor), none
 * nested and none taking arguments.
 */
package app.selections

import app.type.IdType
import app.type.StringType
import app.schema.UrlType
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

/**
 * root is built once, when the object is first accessed. selections is a getter that returns that
 * same list instance, so both names always agree.
 */
object ColorSchemeSelections {
    /**
     * url is given UrlType.type directly, while the other four fields go through
     * SchemaHelpers.scalarField.
     */
    @JvmField
    val root: List<CompiledSelection> = listOf(
        CompiledField(
            "id",
            SchemaHelpers.scalarField(IdType.type, "id", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
        CompiledField(
            "text",
            SchemaHelpers.scalarField(StringType.type, "text", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
        CompiledField("url", UrlType.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField(
            "backgroundColor",
            SchemaHelpers.scalarField(StringType.type, "backgroundColor", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
        CompiledField(
            "fontColor",
            SchemaHelpers.scalarField(StringType.type, "fontColor", "name", "type"),
            null, emptyList(), emptyList(), emptyList(),
        ),
    )

    /** The same list under the name CheckoutAccountQuery reads it by. */
    val selections: List<CompiledSelection> get() = root
}
