/*
 * Defines a mutation that asks for a restock push notification and decodes its response through
 * kotlinx.serialization instead of a hand-written adapter. The three serializable classes mirror
 * the response nesting, from data to payload to product. Their property names must equal the
 * response keys.
 */
package app.announcements.query

import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import model.JsonDataAdapter

/**
 * The properties match the selected fields id and isProductRestockPushNotificationRequested by
 * name.
 */
@Serializable
data class RestockRequestedProduct(val id: String, val isProductRestockPushNotificationRequested: Boolean)

/**
 * Null when the payload carries no product.
 */
@Serializable
data class RestockRequestPayload(val productWithoutStorefrontAPI: RestockRequestedProduct?)

/**
 * The single property is named after the mutation field, which is the key inside the response's
 * data object.
 */
@Serializable
data class RestockRequestCreateData(val mobileAppProductRestockPushNotificationRequestCreate: RestockRequestPayload?) : Mutation.Data

/**
 * Requests a push notification when the variant [productVariantShopifyApiId] of the product
 * [productShopifyApiId] is back in stock; the payload's flag reflects the request just made (the document
 * of RestockNotificationRequestMutation's selections).
 */
data class RestockRequestCreateMutation(
    val productShopifyApiId: String,
    val productVariantShopifyApiId: String,
) : Mutation<RestockRequestCreateData> {
    /**
     * The document declares two variables, so serializeVariables must write both of them.
     */
    override fun document(): String = "mutation RestockRequestCreate(\$input: MobileAppProductRestockPushNotificationRequestCreateInput!, \$productVariantShopifyAPIID: String!) { mobileAppProductRestockPushNotificationRequestCreate(input: \$input) { productWithoutStorefrontAPI { id isProductRestockPushNotificationRequested(productVariantShopifyAPIID: \$productVariantShopifyAPIID) } } }"

    override fun id(): String = "RestockRequestCreate"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // input bundles both ids, under keys spelled with API in capitals as the input type
        // expects.
        writer.name("input").beginObject()
            .name("productShopifyAPIID").value(productShopifyApiId)
            .name("productVariantShopifyAPIID").value(productVariantShopifyApiId)
            .endObject()
        // The variant id is written a second time as its own variable, for the argument of
        // isProductRestockPushNotificationRequested.
        writer.name("productVariantShopifyAPIID").value(productVariantShopifyApiId)
    }

    /**
     * Decodes the data object with the generated serializer of RestockRequestCreateData.
     */
    override fun adapter(): Adapter<RestockRequestCreateData> = JsonDataAdapter(RestockRequestCreateData.serializer())

    /**
     * The root field carries no selections, so the response is read only through the serializer.
     */
    override fun rootField(): CompiledField = CompiledField("data", QueryRootFields.type, null, emptyList(), emptyList(), emptyList())

    override fun name(): String = "RestockRequestCreate"
}
