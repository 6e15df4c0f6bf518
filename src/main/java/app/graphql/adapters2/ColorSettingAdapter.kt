package app.graphql.adapters2

import app.api.ColorSetting
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on design.color; primaryColor is
 * required.
 */
object ColorSettingAdapter : Adapter<ColorSetting> {
    val RESPONSE_NAMES = listOf("primaryColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColorSetting {
        var value: String? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ColorSetting(
            value ?: missingField(reader, "primaryColor"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ColorSetting) {
        writer.name("primaryColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
