/*
 * Reads a customer whose four favourite lists each arrive wrapped in a connection object, unwraps
 * them to plain lists, and wraps them again on write. fromJson matches top-level keys with
 * selectName and hands each connection to nodes() or variants(). Those functions open the
 * connection object themselves and delegate each element to the item adapter through obj().list().
 * toJson mirrors this by opening each connection object by hand around a nodes array, so the read
 * and write shapes match.
 */
package app.graphql.adapters2

import app.api.FavoriteCustomer
import app.api.FavoriteOfflineStore
import app.api.FavoriteProduct
import app.api.FavoriteProductVariants
import app.api.FavoriteResourcePageBlock
import app.api.PageInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the customer of the GarrerexFavoriteList query; the connections are read
 * as their node lists, the variants' with its page info.
 */
object FavoriteCustomerAdapter : Adapter<FavoriteCustomer> {
    /**
     * Order matters here: branch 2 in fromJson is favoriteProductVariants because it is third in
     * this list.
     */
    val RESPONSE_NAMES = listOf("id", "favoriteProducts", "favoriteProductVariants", "favoriteOfflineStores", "favoriteResourcePageBlocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteCustomer {
        var id: String? = null
        var favoriteProducts: List<FavoriteProduct>? = null
        var favoriteProductVariants: FavoriteProductVariants? = null
        var favoriteOfflineStores: List<FavoriteOfflineStore>? = null
        var favoriteResourcePageBlocks: List<FavoriteResourcePageBlock>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj().list() reads a JSON array whose elements are each an object handed to the
                // item adapter.
                1 -> favoriteProducts = nodes(reader, customScalarAdapters, FavoriteProductAdapter.obj().list())
                // Only this connection keeps its pageInfo, so it needs its own reader.
                2 -> favoriteProductVariants = variants(reader, customScalarAdapters)
                3 -> favoriteOfflineStores = nodes(reader, customScalarAdapters, FavoriteOfflineStoreAdapter.obj().list())
                4 -> favoriteResourcePageBlocks = nodes(reader, customScalarAdapters, FavoriteResourcePageBlockAdapter.obj().list())
                else -> break
            }
        }
        // All five values are required. An absent connection fails the read rather than giving an
        // empty list.
        return FavoriteCustomer(
            id ?: missingField(reader, "id"),
            favoriteProducts ?: missingField(reader, "favoriteProducts"),
            favoriteProductVariants ?: missingField(reader, "favoriteProductVariants"),
            favoriteOfflineStores ?: missingField(reader, "favoriteOfflineStores"),
            favoriteResourcePageBlocks ?: missingField(reader, "favoriteResourcePageBlocks"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteCustomer) {
        writer.name("id").value(value.id)
        // Only nodes is written back inside each connection, so any other keys skipped on read are
        // lost.
        writer.name("favoriteProducts").beginObject().name("nodes")
        FavoriteProductAdapter.obj().list().toJson(writer, customScalarAdapters, value.favoriteProducts)
        writer.endObject()
        // The variants' nodes are written with FavoriteProductAdapter, matching how variants()
        // reads them.
        writer.name("favoriteProductVariants").beginObject().name("nodes")
        FavoriteProductAdapter.obj().list().toJson(writer, customScalarAdapters, value.favoriteProductVariants.nodes)
        writer.name("pageInfo")
        PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.favoriteProductVariants.pageInfo)
        writer.endObject()
        writer.name("favoriteOfflineStores").beginObject().name("nodes")
        FavoriteOfflineStoreAdapter.obj().list().toJson(writer, customScalarAdapters, value.favoriteOfflineStores)
        writer.endObject()
        writer.name("favoriteResourcePageBlocks").beginObject().name("nodes")
        FavoriteResourcePageBlockAdapter.obj().list().toJson(writer, customScalarAdapters, value.favoriteResourcePageBlocks)
        writer.endObject()
    }

    /** The variants' connection { nodes [..] pageInfo {..} }. */
    private fun variants(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteProductVariants {
        var nodes: List<FavoriteProduct>? = null
        var pageInfo: PageInfo? = null
        // Unlike the selectName loops, this function opens and closes the connection object itself
        // and skips unknown keys by name.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "nodes" -> nodes = FavoriteProductAdapter.obj().list().fromJson(reader, customScalarAdapters)
                "pageInfo" -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // missingField is reached only after endObject, so a connection that has pageInfo but no
        // nodes is consumed whole before the read fails.
        return FavoriteProductVariants(nodes ?: missingField(reader, "nodes"), pageInfo ?: missingField(reader, "pageInfo"))
    }

    /** The nodes of a connection { nodes [..] }. */
    private fun <T> nodes(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, adapter: Adapter<List<T>>): List<T> {
        var nodes: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than nodes, such as a pageInfo on the other connections, is skipped. A
            // repeated nodes key keeps the last array.
            if (reader.nextName() == "nodes") nodes = adapter.fromJson(reader, customScalarAdapters) else reader.skipValue()
        }
        reader.endObject()
        return nodes ?: missingField(reader, "nodes")
    }
}
