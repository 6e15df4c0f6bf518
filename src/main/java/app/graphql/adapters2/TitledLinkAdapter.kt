/*
 * Streams a navigation item's id, title and url into TitledLink and writes them back in the same
 * order; the id is wrapped in AnnouncementMasterId on read and unwrapped on write.
 */
package app.graphql.adapters2

import app.api.TitledLink
import app.ids.AnnouncementMasterId
import app.net.TicketDetails
import app.scalar.CustomScalarAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on a navigation bar item; every field
 * is required.
 */
object TitledLinkAdapter : Adapter<TitledLink> {
    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson.
     */
    val RESPONSE_NAMES = listOf("id", "title", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitledLink {
        var id: AnnouncementMasterId? = null
        var title: String? = null
        var url: TicketDetails? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnnouncementMasterId(StringAdapter.fromJson(reader, customScalarAdapters))
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // url goes through CustomScalarAdapter rather than StringAdapter, which yields
                // TicketDetails.
                2 -> url = CustomScalarAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when a key never appeared, so a partial object fails here instead of
        // yielding nulls.
        return TitledLink(
            id ?: missingField(reader, "id"),
            title ?: missingField(reader, "title"),
            url ?: missingField(reader, "url"),
        )
    }

    /**
     * Writes the fields into an object already opened around this call; it neither begins nor ends
     * one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitledLink) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id.value)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("url")
        CustomScalarAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
