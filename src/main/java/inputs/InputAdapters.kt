/*
 * Writes each mutation input object as JSON, one field at a time through Apollo's scalar adapters.
 * Every adapter here only writes: fromJson always throws, because an input type never appears in a
 * response. toJson emits only name and value pairs and never calls beginObject or endObject, so
 * the enclosing object must already be open when it is called and must be closed afterwards.
 */
package inputs

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import schema.AddShopifyCustomerFavoriteOfflineStoreInput
import schema.RemoveShopifyCustomerFavoriteOfflineStoreInput
import schema.UpdatePushSettingInput
import schema.UpdateShopifySegmentCustomerInterestConditionInput

/**
 * Writers of the mutations' input objects. Inputs are only sent, never read back.
 */
object InputAdapters {
    /**
     * The key names must match the schema's input fields exactly, since the server matches on
     * them: id is written first, then isEnabled.
     */
    val updateShopifySegmentCustomerInterestConditionInput = object : Adapter<UpdateShopifySegmentCustomerInterestConditionInput> {
        // A request for an input in an output position is an error, so this throws instead of
        // building a value.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            throw IllegalStateException("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateShopifySegmentCustomerInterestConditionInput) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("isEnabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
        }
    }

    val updatePushSettingInput = object : Adapter<UpdatePushSettingInput> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            throw IllegalStateException("Input type used in output position")

        // Writes one key, isEnabled, so the object written has that single entry.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePushSettingInput) {
            writer.name("isEnabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
        }
    }

    val addShopifyCustomerFavoriteOfflineStoreInput = object : Adapter<AddShopifyCustomerFavoriteOfflineStoreInput> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            throw IllegalStateException("Input type used in output position")

        // offlineStoreID is a wrapper, and only its raw value is written, so the server receives a
        // plain string id.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddShopifyCustomerFavoriteOfflineStoreInput) {
            writer.name("offlineStoreID")
            StringAdapter.toJson(writer, customScalarAdapters, value.offlineStoreID.value)
        }
    }

    val removeShopifyCustomerFavoriteOfflineStoreInput = object : Adapter<RemoveShopifyCustomerFavoriteOfflineStoreInput> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            throw IllegalStateException("Input type used in output position")

        // Writes the same single offlineStoreID key as the add input, so one store id works for
        // both mutations.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveShopifyCustomerFavoriteOfflineStoreInput) {
            writer.name("offlineStoreID")
            StringAdapter.toJson(writer, customScalarAdapters, value.offlineStoreID.value)
        }
    }
}
