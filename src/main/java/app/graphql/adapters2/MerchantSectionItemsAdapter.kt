/*
 * Converts design.merchantSection.items to MerchantSectionItems and back; the nodes array is read
 * and written element by element with MerchantSectionItemAdapter.
 */
package app.graphql.adapters2

import app.api.NodeWithLink
import app.api.MerchantSectionItems
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the fields the GarrerexApp query selects on design.merchantSection.items; nodes
 * is required.
 */
object MerchantSectionItemsAdapter : Adapter<MerchantSectionItems> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MerchantSectionItems {
        var nodes: List<NodeWithLink>? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj().list() reads a JSON array whose elements are each an object handed to
                // MerchantSectionItemAdapter. An empty array gives an empty list, which counts as
                // present, while an absent nodes key leads to missingField.
                0 -> nodes = MerchantSectionItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MerchantSectionItems(
            nodes ?: missingField(reader, "nodes"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MerchantSectionItems) {
        writer.name("nodes")
        // Writes nodes back as an array in list order.
        MerchantSectionItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
}
