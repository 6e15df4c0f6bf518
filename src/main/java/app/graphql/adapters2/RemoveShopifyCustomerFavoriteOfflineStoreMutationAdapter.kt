/*
 * Reads the data of a mutation that removes a favorite offline store. It steps into the mutation's
 * payload object and hands its offlineStore object to OfflineStoreAdapter through obj(). Keys are
 * walked with hasNext and nextName, and every other key is skipped with skipValue, so key order
 * and extra keys do not matter. toJson writes the payload object itself but expects the caller to
 * have opened the surrounding data object.
 */
package app.graphql.adapters2

import app.api.RemoveCustomerFavoriteOfflineStore
import app.api.RemoveFavoriteOfflineStoreData
import app.api.OfflineStore
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the data of the RemoveShopifyCustomerFavoriteOfflineStore mutation,
 * removeShopifyCustomerFavoriteOfflineStore { offlineStore { .. } }.
 */
object RemoveShopifyCustomerFavoriteOfflineStoreMutationAdapter : Adapter<RemoveFavoriteOfflineStoreData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavoriteOfflineStoreData {
        var offlineStore: OfflineStore? = null
        while (reader.hasNext()) {
            // Any other top-level key is skipped. If the mutation key appears more than once, the
            // last offlineStore read wins.
            if (reader.nextName() != "removeShopifyCustomerFavoriteOfflineStore") { reader.skipValue(); continue }
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == "offlineStore") offlineStore = OfflineStoreAdapter.obj().fromJson(reader, customScalarAdapters) else reader.skipValue()
            }
            reader.endObject()
        }
        // An absent payload and a payload without offlineStore both reach this line, and both are
        // reported as missing offlineStore.
        return RemoveFavoriteOfflineStoreData(RemoveCustomerFavoriteOfflineStore(offlineStore ?: missingField(reader, "offlineStore")))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFavoriteOfflineStoreData) {
        writer.name("removeShopifyCustomerFavoriteOfflineStore").beginObject().name("offlineStore")
        OfflineStoreAdapter.obj().toJson(writer, customScalarAdapters, value.removeShopifyCustomerFavoriteOfflineStore.offlineStore)
        // Closes only the payload object opened above; the data object stays with the caller.
        writer.endObject()
    }
}
