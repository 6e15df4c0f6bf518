package inputs

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import schema.AddShopifyCustomerFavoriteOfflineStoreInput
import schema.RemoveShopifyCustomerFavoriteOfflineStoreInput

/**
 * Writers of the mutations' input objects; inputs are only sent, never read.
 */
object InputAdapters {
    val addShopifyCustomerFavoriteOfflineStoreInput = object : Adapter<AddShopifyCustomerFavoriteOfflineStoreInput> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            throw IllegalStateException("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddShopifyCustomerFavoriteOfflineStoreInput) {
            writer.name("offlineStoreID").value(value.offlineStoreID.value)
        }
    }

    val removeShopifyCustomerFavoriteOfflineStoreInput = object : Adapter<RemoveShopifyCustomerFavoriteOfflineStoreInput> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            throw IllegalStateException("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveShopifyCustomerFavoriteOfflineStoreInput) {
            writer.name("offlineStoreID").value(value.offlineStoreID.value)
        }
    }
}
