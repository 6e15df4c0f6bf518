package app.scalar

import com.apollographql.apollo.api.Adapter as a_2
import com.apollographql.apollo.api.CustomScalarAdapters as t_2
import com.apollographql.apollo.api.json.JsonReader as e_2
import com.apollographql.apollo.api.json.JsonWriter as f_2
import app.net.TicketDetails
import app.selections.SchemaHelpers as AdapterSupport

/**
 * Adapter for the [TicketDetails] scalar.
 */
object CustomScalarAdapter : a_2<TicketDetails> {

    /**
     * Reading is handed to AdapterSupport, with each argument's name passed next to it.
     */
    override fun fromJson(reader: e_2, customScalarAdapters: t_2): TicketDetails {
        return AdapterSupport.readUrl(reader, "reader", customScalarAdapters, "customScalarAdapters")
    }

    /**
     * Writes the scalar's content.
     */
    override fun toJson(writer: f_2, customScalarAdapters: t_2, value: TicketDetails) {
        // Only [TicketDetails.value] is written.
        writer.value(value.value)
    }
}
