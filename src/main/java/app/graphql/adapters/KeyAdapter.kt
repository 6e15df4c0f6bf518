/*
 * Reads and writes a Key as a JSON object holding one string, key. fromJson loops on selectName,
 * keeping the latest key value, and reports it through MissingFieldReporter if the object ended
 * without it. toJson writes the name, then the string through StringAdapter.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.membercard.ui.MissingFieldReporter as ErrorHelper
import models.Key

/**
 * Single-field object. Any selectName result other than 0 ends reading.
 */
object KeyAdapter : Adapter<Key> {

    /**
     * Index 0 of this list is the only branch the when below handles.
     */
    val keys = listOf("key")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Key {
        var key: String? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> key = StringAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                else -> {
                    // Only null triggers the report, so an empty string passes.
                    if (key == null) {
                        ErrorHelper.missingField(reader, "key")
                    }
                    return Key(
                        key = key
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Key
    ) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
}
