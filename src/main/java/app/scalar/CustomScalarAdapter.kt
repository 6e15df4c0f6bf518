/*
 * Converts the TicketDetails custom scalar between Apollo JSON and its Kotlin type. Reading is
 * handed to a shared helper, and writing emits the wrapped value.
 */
package app.scalar

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.net.TicketDetails
import app.selections.SchemaHelpers as AdapterSupport

/**
 * Adapter for the [TicketDetails] scalar.
 */
object CustomScalarAdapter : Adapter<TicketDetails> {

    /**
     * Reading goes through AdapterSupport.readUrl, which receives each argument paired with its
     * parameter name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketDetails {
        return AdapterSupport.readUrl(reader, "reader", customScalarAdapters, "customScalarAdapters")
    }

    /**
     * Writes the scalar's content.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketDetails) {
        // Only [TicketDetails.value] is written.
        writer.value(value.value)
    }
}
