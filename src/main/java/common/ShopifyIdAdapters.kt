package common

import app.product.ProductShopifyApiId
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** The adapters of the Shopify ids that the Storefront adapters read. */
object ShopifyIdAdapters {
    /** A Shopify API id as the text the server sent. */
    val shopifyApiIdAdapter = object : Adapter<ProductShopifyApiId> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = ProductShopifyApiId(reader.nextString()!!)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductShopifyApiId) {
            writer.value(value.value)
        }
    }
}
