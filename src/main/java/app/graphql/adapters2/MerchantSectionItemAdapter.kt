/*
 * Converts one merchant section item (id, title and link) to NodeWithLink and back;
 * MerchantSectionItemsAdapter calls it once per element of the nodes array. All three fields must
 * be present or missingField throws.
 */
package app.graphql.adapters2

import app.api.NodeWithLink
import app.net.TicketDetails
import app.scalar.CustomScalarAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on a merchant section item; every field
 * is required.
 */
object MerchantSectionItemAdapter : Adapter<NodeWithLink> {
    /**
     * Indices 0, 1 and 2 are the when branches that fill id, title and link.
     */
    val RESPONSE_NAMES = listOf("id", "title", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeWithLink {
        var id: String? = null
        var title: String? = null
        var link: TicketDetails? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // link goes through CustomScalarAdapter rather than StringAdapter, and that
                // adapter yields the TicketDetails type held in the link slot.
                2 -> link = CustomScalarAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NodeWithLink(
            id ?: missingField(reader, "id"),
            title ?: missingField(reader, "title"),
            link ?: missingField(reader, "link"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeWithLink) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("link")
        // The same CustomScalarAdapter writes link back, so the output form of link depends on
        // that adapter, not on this one.
        CustomScalarAdapter.toJson(writer, customScalarAdapters, value.link)
    }
}
