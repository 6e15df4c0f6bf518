package app.graphql.adapters2

import app.api.ApplicationModelRef
import app.api.ViewerModelRef
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the fields the GarrerexApp query selects on the viewer; every field is required.
 */
object ViewerModelRefAdapter : Adapter<ViewerModelRef> {
    val RESPONSE_NAMES = listOf("id", "application")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerModelRef {
        var id: String? = null
        var application: ApplicationModelRef? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> application = ApplicationModelRefAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ViewerModelRef(
            id ?: missingField(reader, "id"),
            application ?: missingField(reader, "application"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerModelRef) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("application")
        ApplicationModelRefAdapter.obj().toJson(writer, customScalarAdapters, value.application)
    }
}
