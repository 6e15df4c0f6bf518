/*
 * Reads the top-level data of a query whose only selected field is viewer. It passes that object
 * to ApplicationAdapter through obj() and writes it back the same way. fromJson throws via
 * missingField when viewer never arrives.
 */
package app.graphql.adapters2

import app.api.ViewerModelRef
import app.api.ViewerResponseData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the data of the GarrerexApp query; viewer is required.
 */
object QueryDefinition : Adapter<ViewerResponseData> {
    val RESPONSE_NAMES = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerResponseData {
        var viewer: ViewerModelRef? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The result of ApplicationAdapter is cast with as, so a value of another type
                // throws ClassCastException here instead of reaching ViewerResponseData.
                0 -> viewer = ApplicationAdapter.obj().fromJson(reader, customScalarAdapters) as ViewerModelRef
                else -> break
            }
        }
        return ViewerResponseData(
            viewer ?: missingField(reader, "viewer"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerResponseData) {
        writer.name("viewer")
        ApplicationAdapter.obj().toJson(writer, customScalarAdapters, value.viewer)
    }
}
