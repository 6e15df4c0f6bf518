/*
 * Asks the app's backend for its records of the given Storefront variant IDs and models the reply.
 * serializeVariables sends the IDs as the shopifyAPIIDs array. adapter() decodes the response
 * through JsonDataAdapter with the kotlinx serializer of ProductVariantsData. The productVariants
 * getter flattens that data's nesting of viewer, application, mobileApp and productVariants.
 */
package api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import model.JsonDataAdapter
import model.storefrontRootField

/** A variant as the app's backend knows it: whether the signed-in customer asked to be told of its restock. */
@Serializable
data class AppProductVariant(val id: String, val shopifyAPIID: String, val isProductRestockPushNotificationRequested: Boolean)

@Serializable
data class ProductVariantsMobileApp(val productVariants: List<AppProductVariant>)

@Serializable
data class ProductVariantsApplication(val mobileApp: ProductVariantsMobileApp)

@Serializable
data class ProductVariantsViewer(val application: ProductVariantsApplication)

@Serializable
data class ProductVariantsData(val viewer: ProductVariantsViewer) : Query.Data {
    val productVariants: List<AppProductVariant> get() = viewer.application.mobileApp.productVariants
}

/**
 * The app's records of the Storefront variants [variantIds] (made-up name ProductVariants; the code has no
 * document of it).
 */
data class ProductVariantsQuery(val variantIds: List<String>) : Query<ProductVariantsData> {
    /**
     * The productVariantsByShopifyAPIIDs field is aliased to productVariants, so the response key
     * matches the ProductVariantsMobileApp property the serializer fills.
     */
    override fun document(): String = "query ProductVariants(\$shopifyAPIIDs: [String!]!) { viewer { application { mobileApp { productVariants: productVariantsByShopifyAPIIDs(shopifyAPIIDs: \$shopifyAPIIDs) { id shopifyAPIID isProductRestockPushNotificationRequested } } } } }"

    /**
     * The operation id is the plain name ProductVariants, so it does not change when the document
     * text does.
     */
    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // An empty variantIds list writes an empty array, not a missing variable.
        writer.name("shopifyAPIIDs").beginArray()
        variantIds.forEach { writer.value(it) }
        writer.endArray()
    }

    override fun adapter(): Adapter<ProductVariantsData> = JsonDataAdapter(ProductVariantsData.serializer())

    override fun rootField(): CompiledField = storefrontRootField()

    override fun name(): String = "ProductVariants"
}
