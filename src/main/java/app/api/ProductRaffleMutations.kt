/*
 * Two raffle mutations that each build their GraphQL document, write their variables under a
 * single input object, and name the adapter that turns the response into Data.
 * ApplyProductRaffleMutation enters a raffle and decodes its payload through a kotlinx serializer
 * handed to JsonDataAdapter. The pickup mutation reads its small payload by hand through
 * AnyAdapter maps. Both use their operation name as the id and give a root field without
 * selections, so parsing rests on the adapters alone.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import model.JsonDataAdapter

/**
 * The entry to the raffle of the product [productShopifyAPIID] for the variant, payment method setting and delivery
 * method given; ApplyProductRaffle is a made-up name.
 */
data class ApplyProductRaffleMutation(
    val productShopifyAPIID: String,
    val productVariantShopifyAPIID: String?,
    val paymentMethodSettingID: String?,
    val deliveryMethod: RaffleDeliveryMethod?,
) : Mutation<ApplyProductRaffleMutation.Data> {
    @Serializable
    data class Data(val applyProductRaffle: Payload) : Mutation.Data

    /**
     * Payload needs the annotation too because it is nested inside Data and decoded by the same
     * serializer.
     */
    @Serializable
    data class Payload(val product: RaffleProduct)

    /**
     * The document interpolates two constants: the product selection, and a fragment definition
     * appended after the operation so that the request text carries it.
     */
    override fun document(): String =
        "mutation ApplyProductRaffle(\$input: ApplyProductRaffleInput!) { applyProductRaffle(input: \$input) { product { $PRODUCT_RAFFLE_FIELDS } } }  $RAFFLE_PAYMENT_METHOD_SETTING_FRAGMENT"

    /**
     * The operation name doubles as the id, so the id changes only when name() does.
     */
    override fun id(): String = name()

    override fun name(): String = "ApplyProductRaffle"

    /**
     * Writes the single input object; the three optional fields are always present, written as
     * JSON null when unset rather than left out.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input").beginObject()
        writer.name("productShopifyAPIID").value(productShopifyAPIID)
        writer.name("productVariantShopifyAPIID").valueOrNull(productVariantShopifyAPIID)
        writer.name("paymentMethodSettingID").valueOrNull(paymentMethodSettingID)
        // The enum goes out by its Kotlin name, e.g. STORE_PICKUP is written as "STORE_PICKUP".
        writer.name("deliveryMethod").valueOrNull(deliveryMethod?.name)
        writer.endObject()
    }

    override fun adapter(): Adapter<Data> = JsonDataAdapter(Data.serializer())

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).build()
}

/**
 * Writes an explicit null for a missing value, so a key is never omitted from the input.
 */
private fun JsonWriter.valueOrNull(value: String?) = if (value == null) nullValue() else value(value)

/** An offline-paying winner picks the product up: the result [offlinePaymentWinnerResultID] is picked up from then on. */
data class PickupShopifyProductRaffleOfflinePaymentProductMutation(val offlinePaymentWinnerResultID: String) :
    Mutation<PickupShopifyProductRaffleOfflinePaymentProductMutation.Data> {
    data class Data(val pickupShopifyProductRaffleOfflinePaymentProduct: PickupOfflinePaymentData) : Mutation.Data

    override fun document(): String =
        "mutation PickupShopifyProductRaffleOfflinePaymentProduct(\$input: PickupShopifyProductRaffleOfflinePaymentProductInput!) { pickupShopifyProductRaffleOfflinePaymentProduct(input: \$input) { offlinePaymentWinnerResult { id } } }"

    override fun id(): String = name()

    override fun name(): String = "PickupShopifyProductRaffleOfflinePaymentProduct"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input").beginObject()
        writer.name("offlinePaymentWinnerResultID").value(offlinePaymentWinnerResultID)
        writer.endObject()
    }

    /** Reads the payload into the first commit's PickupOfflinePaymentData. */
    @OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)
    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // AnyAdapter reads the whole data object into plain maps; the casts assume the shape
            // the document selects, so a null payload or result ends in a cast exception rather
            // than a missing-field error.
            val payload = (AnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>)["pickupShopifyProductRaffleOfflinePaymentProduct"] as Map<*, *>
            val result = payload["offlinePaymentWinnerResult"] as Map<*, *>
            return Data(PickupOfflinePaymentData(OfflinePaymentWinnerResult(AnnouncementMasterId(result["id"] as String))))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            // toJson rebuilds the same two nested maps from Data, so writing and then reading
            // gives back the same id.
            val result = mapOf("id" to value.pickupShopifyProductRaffleOfflinePaymentProduct.offlinePaymentWinnerResult.id.value)
            AnyAdapter.toJson(writer, customScalarAdapters, mapOf("pickupShopifyProductRaffleOfflinePaymentProduct" to mapOf("offlinePaymentWinnerResult" to result)))
        }
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootFields.type).build()
}
