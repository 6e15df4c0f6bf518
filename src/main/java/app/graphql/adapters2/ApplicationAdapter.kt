/*
 * Maps a JSON object with "id" and "application" to and from an ApplicationLink, the import alias
 * of ViewerModelRef. The nested application is handled by Application2Adapter through obj().
 * fromJson reads the keys in whatever order they arrive and builds the result only after the
 * object ends. toJson emits id first and then the application object. The caller supplies the
 * enclosing beginObject and endObject.
 */
package app.graphql.adapters2

import app.api.Application2
import app.api.ViewerModelRef as ApplicationLink
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter

/**
 * Reads an ApplicationLink. Both "id" and "application" are required, and a JSON null for
 * application fails inside obj().
 */
object ApplicationAdapter : Adapter<Any> {

    val FIELD_NAMES = ListFactory.of("id", "application")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var application: Application2? = null
        while (true) {
            // The else branch runs once selectName finds no further listed key, so both values are
            // final there. If a key repeats, the last occurrence is kept.
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                1 -> application = Application2Adapter.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> {
                    // The id check runs first, so when both keys are absent only "id" is reported.
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    if (application == null) {
                        MissingFieldReporter.missingField(reader, "application")
                        throw NullPointerException()
                    }
                    return ApplicationLink(id, application)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val applicationLink = value as ApplicationLink
        writer.name("id")
        // No writer.name("application") call follows. "application" reaches the writer only as the
        // final argument here.
        SchemaHelpers.writeStringPair(
            applicationLink.id, "value",
            writer, applicationLink.id, "application"
        )
        Application2Adapter.obj().toJson(
            writer, customScalarAdapters, applicationLink.application
        )
    }
}
