package app.graphql.adapters2

import app.api.FooterTab
import app.api.FooterTabs
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the fields the GarrerexApp query selects on the footer tabs; nodes is required.
 */
object FooterTabsAdapter : Adapter<FooterTabs> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FooterTabs {
        var nodes: List<FooterTab>? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nodes = FooterTabAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FooterTabs(
            nodes ?: missingField(reader, "nodes"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FooterTabs) {
        writer.name("nodes")
        FooterTabAdapter.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
}
