package app.graphql.adapters

import com.apollographql.apollo.api.Adapter as a_2
import T4.c_2
import com.apollographql.apollo.api.CustomScalarAdapters as t_2
import com.apollographql.apollo.api.json.JsonReader as e_2
import com.apollographql.apollo.api.json.JsonWriter as f_2
import app.membercard.ui.ErrorHelper
import models.Key

/**
 * Single-field object. Any h0 result other than 0 ends reading.
 */
object KeyAdapter : a_2<Key> {

    val keys = listOf("key")

    override fun s(
        reader: e_2,
        customScalarAdapters: t_2
    ): Key {
        var key: String? = null

        while (true) {
            when (reader.h0(keys)) {
                0 -> key = c_2.a.s(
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

    override fun v(
        writer: f_2,
        customScalarAdapters: t_2,
        value: Key
    ) {
        writer.n0("key")
        c_2.a.v(writer, customScalarAdapters, value.key)
    }
}
