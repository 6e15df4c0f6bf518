package app.graphql.adapters2

import app.api.Application2
import app.api.ApplicationLink
import app.graphql.core.ResponseReader
import app.graphql.core.ResponseWriter
import app.graphql.util.ListFactory
import app.membercard.ui.MissingFieldReporter
import app.selections.SchemaHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import app.track.core.FieldMappers
import com.apollographql.apollo.api.Adapter as ScalarAdapter

/**
 * Reads an ApplicationLink. Both "id" and "application" are required, and a JSON null for
 * application fails inside notNull.
 */
object ApplicationAdapter : ScalarAdapter {

    val FIELD_NAMES = ListFactory.of("id", "application")

    override fun decode(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var application: Application2? = null
        while (true) {
            when (val index = reader.selectName(FIELD_NAMES)) {
                0 -> id = SchemaHelpers.nonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters", "raw")
                1 -> application = FieldMappers.notNull<Any>(Application2Adapter)
                    .decode(reader, customScalarAdapters) as Application2
                else -> {
                    // "id" is checked first, so when both keys are absent only "id" is reported.
                    if (id == null) {
                        MissingFieldReporter.missingField(reader, "id")
                        throw NullPointerException()
                    }
                    if (application == null) {
                        MissingFieldReporter.missingField(reader, "application")
                        throw NullPointerException()
                    }
                    // The result type is ApplicationLink, while the nested object is an
                    // Application2.
                    return ApplicationLink(id, application)
                }
            }
        }
    }

    override fun encode(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val applicationLink = value as ApplicationLink
        writer.name("id")
        // The "application" key travels as the last argument here, ahead of the nested object
        // written below.
        SchemaHelpers.writeStringPair(
            applicationLink.id, "value",
            writer, applicationLink.id, "application"
        )
        FieldMappers.notNull<Any>(Application2Adapter).encode(
            writer, customScalarAdapters, applicationLink.application
        )
    }
}
