/*
 * Maps the signup design object to DesignSignup and back. fromJson reads id and webSignupURL in
 * any order, and toJson writes them in list order without opening or closing the object itself.
 */
package app.graphql.adapters2

import app.api.DesignSignup
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on designSignup; both are required.
 */
object DesignSignupAdapter : Adapter<DesignSignup> {
    /**
     * The branch numbers in fromJson are positions in this list, so "webSignupURL" is 1.
     */
    val RESPONSE_NAMES = listOf("id", "webSignupURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DesignSignup {
        var id: String? = null
        var webSignupURL: String? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> webSignupURL = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // webSignupURL stays a plain string here and is not wrapped or checked as a URL. If it is
        // absent, the read fails through missingField after the loop.
        return DesignSignup(
            id ?: missingField(reader, "id"),
            webSignupURL ?: missingField(reader, "webSignupURL"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DesignSignup) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("webSignupURL")
        StringAdapter.toJson(writer, customScalarAdapters, value.webSignupURL)
    }
}
