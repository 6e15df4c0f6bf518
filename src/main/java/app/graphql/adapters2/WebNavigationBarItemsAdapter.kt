package app.graphql.adapters2

import app.api.TitledLink
import app.api.WebNavigationBarItems
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the fields the GarrerexApp query selects on the navigation bar items; nodes is
 * required.
 */
object WebNavigationBarItemsAdapter : Adapter<WebNavigationBarItems> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebNavigationBarItems {
        var nodes: List<TitledLink>? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nodes = TitledLinkAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return WebNavigationBarItems(
            nodes ?: missingField(reader, "nodes"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebNavigationBarItems) {
        writer.name("nodes")
        TitledLinkAdapter.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
}
