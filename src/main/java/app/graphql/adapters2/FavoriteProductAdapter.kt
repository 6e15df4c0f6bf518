/*
 * Maps a favourite product object, with its id, shopifyAPIID, title and customerFavoriteCount, to
 * FavoriteProduct and back. FavoriteCustomerAdapter uses it for both the favoriteProducts and the
 * favoriteProductVariants lists.
 */
package app.graphql.adapters2

import app.api.FavoriteProduct
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes a favourite product node; every field is required.
 */
object FavoriteProductAdapter : Adapter<FavoriteProduct> {
    /**
     * Branch numbers in fromJson follow this order, so customerFavoriteCount is 3.
     */
    val RESPONSE_NAMES = listOf("id", "shopifyAPIID", "title", "customerFavoriteCount")

    /**
     * The reader must already be inside the product object, as obj() arranges. Keys may repeat,
     * and the last one wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteProduct {
        var id: String? = null
        var shopifyAPIID: String? = null
        var title: String? = null
        var customerFavoriteCount: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shopifyAPIID = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> customerFavoriteCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FavoriteProduct(
            id ?: missingField(reader, "id"),
            shopifyAPIID ?: missingField(reader, "shopifyAPIID"),
            title ?: missingField(reader, "title"),
            customerFavoriteCount ?: missingField(reader, "customerFavoriteCount"),
        )
    }

    /**
     * Writes names and values directly with no braces. A count of 0 is written as 0, and on read
     * it is likewise kept rather than treated as missing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteProduct) {
        writer.name("id").value(value.id)
        writer.name("shopifyAPIID").value(value.shopifyAPIID)
        writer.name("title").value(value.title)
        writer.name("customerFavoriteCount").value(value.customerFavoriteCount)
    }
}
