/*
 * Maps the application object of a response to Application2 and back. fromJson pulls id and
 * mobileApp out of an object the caller has already opened, and toJson writes the same two names
 * into an object the caller has opened, as obj() does. mobileApp goes through MobileApp2Adapter
 * wrapped in obj() and nullable().
 */
package app.graphql.adapters2

import app.api.Application2
import app.api.MobileApp2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the fields the GarrerexApp query selects on the application; mobileApp may be
 * null.
 */
object Application2Adapter : Adapter<Application2> {
    val RESPONSE_NAMES = listOf("id", "mobileApp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Application2 {
        var id: String? = null
        var mobileApp: MobileApp2? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() sits outside obj(), so a JSON null yields a null mobileApp without
                // opening an object.
                1 -> mobileApp = MobileApp2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is checked; missingField throws rather than return a partly filled Application2.
        return Application2(
            id ?: missingField(reader, "id"),
            mobileApp,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Application2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("mobileApp")
        MobileApp2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.mobileApp)
    }
}
