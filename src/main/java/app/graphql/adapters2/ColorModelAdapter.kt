/*
 * Converts the header colour settings between JSON and ColorModel. fromJson reads two colour
 * strings and a Boolean from an object the caller has opened, and toJson writes them back under
 * the same names. The colour strings are taken as they come, with no parsing or format check.
 */
package app.graphql.adapters2

import app.api.ColorModel
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on header; every field is required.
 */
object ColorModelAdapter : Adapter<ColorModel> {
    val RESPONSE_NAMES = listOf("backgroundColor", "contentColor", "isColoredIcon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColorModel {
        var backgroundColor: String? = null
        var contentColor: String? = null
        var isColoredIcon: Boolean? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            // selectName gives 0, 1 or 2 for the known keys and -1 at the end of the object, which
            // ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> backgroundColor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> contentColor = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isColoredIcon = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws through missingField when any key is absent; an isColoredIcon of false still
        // counts as present.
        return ColorModel(
            backgroundColor ?: missingField(reader, "backgroundColor"),
            contentColor ?: missingField(reader, "contentColor"),
            isColoredIcon ?: missingField(reader, "isColoredIcon"),
        )
    }

    /**
     * Output key order follows RESPONSE_NAMES, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ColorModel) {
        writer.name("backgroundColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
        writer.name("contentColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.contentColor)
        writer.name("isColoredIcon")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isColoredIcon)
    }
}
