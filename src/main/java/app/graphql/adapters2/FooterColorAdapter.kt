/*
 * Maps a footer colour object with backgroundColor and iconColor to FooterColor and back. Both
 * values stay as strings, and the colour format is not parsed.
 */
package app.graphql.adapters2

import app.api.FooterColor
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on footerColor; both are required.
 */
object FooterColorAdapter : Adapter<FooterColor> {
    /**
     * selectName returns positions in this list, so iconColor takes branch 1.
     */
    val RESPONSE_NAMES = listOf("backgroundColor", "iconColor")

    /**
     * Reads from inside an object that is already open. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FooterColor {
        var backgroundColor: String? = null
        var iconColor: String? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> backgroundColor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> iconColor = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both colours are required, so an object with only backgroundColor fails on iconColor.
        return FooterColor(
            backgroundColor ?: missingField(reader, "backgroundColor"),
            iconColor ?: missingField(reader, "iconColor"),
        )
    }

    /**
     * Writes the two pairs in list order without braces, leaving the enclosing object to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FooterColor) {
        writer.name("backgroundColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
        writer.name("iconColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.iconColor)
    }
}
