/*
 * Reads the favorite-store mutation's data by walking names with hasNext and nextName instead of
 * selectName. It skips every value except the one mutation field and, inside it, the offlineStore
 * object, which OfflineStoreAdapter reads. If offlineStore is never seen, missingField fails the
 * parse. toJson writes back only that nested field.
 */
package app.graphql.adapters2

import app.api.AddFavoriteOfflineStore
import app.api.AddFavoriteOfflineStoreData
import app.api.OfflineStore
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the data of the AddShopifyCustomerFavoriteOfflineStore mutation,
 * addShopifyCustomerFavoriteOfflineStore { offlineStore { .. } }.
 */
object AddShopifyCustomerFavoriteOfflineStoreMutationAdapter : Adapter<AddFavoriteOfflineStoreData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteOfflineStoreData {
        var offlineStore: OfflineStore? = null
        while (reader.hasNext()) {
            // Any other top-level name is skipped; if the mutation field appears more than once,
            // the offlineStore read last wins.
            if (reader.nextName() != "addShopifyCustomerFavoriteOfflineStore") { reader.skipValue(); continue }
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == "offlineStore") offlineStore = OfflineStoreAdapter.obj().fromJson(reader, customScalarAdapters) else reader.skipValue()
            }
            // endObject closes the mutation object opened above, so the outer loop resumes at the
            // next top-level name.
            reader.endObject()
        }
        return AddFavoriteOfflineStoreData(AddFavoriteOfflineStore(offlineStore ?: missingField(reader, "offlineStore")))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddFavoriteOfflineStoreData) {
        writer.name("addShopifyCustomerFavoriteOfflineStore").beginObject().name("offlineStore")
        OfflineStoreAdapter.obj().toJson(writer, customScalarAdapters, value.addShopifyCustomerFavoriteOfflineStore.offlineStore)
        writer.endObject()
    }
}
