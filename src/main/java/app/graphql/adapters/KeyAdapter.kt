package app.graphql.adapters

import com.apollographql.apollo.api.Adapter as a_2
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters as t_2
import com.apollographql.apollo.api.json.JsonReader as e_2
import com.apollographql.apollo.api.json.JsonWriter as f_2
import app.membercard.ui.MissingFieldReporter as ErrorHelper
import models.Key

/**
 * Single-field object. Any selectName result other than 0 ends reading.
 */
object KeyAdapter : a_2<Key> {

    val keys = listOf("key")

    override fun fromJson(
        reader: e_2,
        customScalarAdapters: t_2
    ): Key {
        var key: String? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> key = StringAdapter.fromJson(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )

                else -> {
                    // key is required. Its absence can only be known once the object has been
                    // fully read.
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
        writer: f_2,
        customScalarAdapters: t_2,
        value: Key
    ) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
}
