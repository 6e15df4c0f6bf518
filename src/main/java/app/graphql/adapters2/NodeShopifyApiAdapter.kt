/*
 * Converts a collection's id and shopifyAPIID, both strings, to NodeShopifyApi and back. fromJson
 * requires both through missingField, and toJson writes them under the same names.
 */
package app.graphql.adapters2

import app.api.NodeShopifyApi
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes the fields the GarrerexApp query selects on a collection; both are required.
 */
object NodeShopifyApiAdapter : Adapter<NodeShopifyApi> {
    /**
     * Index 0 feeds id and index 1 feeds shopifyAPIID in the when branches, so the two must stay
     * in step.
     */
    val RESPONSE_NAMES = listOf("id", "shopifyAPIID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeShopifyApi {
        var id: String? = null
        // Stays null until its key is read; a repeated key keeps the last value.
        var shopifyAPIID: String? = null
        // Keys may come in any order; keys outside RESPONSE_NAMES are skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shopifyAPIID = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Positional arguments, id first, matching the NodeShopifyApi constructor.
        return NodeShopifyApi(
            id ?: missingField(reader, "id"),
            shopifyAPIID ?: missingField(reader, "shopifyAPIID"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeShopifyApi) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shopifyAPIID")
        StringAdapter.toJson(writer, customScalarAdapters, value.shopifyAPIID)
    }
}
