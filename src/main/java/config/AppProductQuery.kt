package config

import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import model.JsonDataAdapter

/** When the product goes on sale: customers holding one of [memberTags] get [memberReleaseAt], others [releaseAt]. */
@Serializable
data class ReleaseSchedule(val memberTags: List<String>, val memberReleaseAt: Instant?, val releaseAt: Instant?)

/** The raffle that sells a product (its page is the route ProductRaffle). */
@Serializable
data class AppProductRaffle(val id: String)

/** The app backend's record of a Shopify product; [productRaffle] when a raffle sells it. */
@Serializable
data class AppifyShopifyProduct(val id: String, val releaseSchedule: ReleaseSchedule?, val productRaffle: AppProductRaffle? = null)

@Serializable
data class AppProductDetail(val garrerexShopifyProduct: AppifyShopifyProduct)

@Serializable
data class AppProduct(val detail: AppProductDetail)

@Serializable
data class AppProductData(val product: AppProduct)

/** AppProductQuery's data; the document aliases viewer, application and mobileApp to these names. */
@Serializable
data class AppProductResult(val data: AppProductData) : Query.Data

/** The app backend's product of the Storefront product [productShopifyApiId] (its release schedule and raffle). */
data class AppProductQuery(val productShopifyApiId: String) : Query<AppProductResult> {
    override fun document(): String = "query AppProduct(\$productShopifyAPIID: String!) { data: viewer { product: application { detail: mobileApp { garrerexShopifyProduct: productWithoutStorefrontAPI(shopifyAPIID: \$productShopifyAPIID) { id releaseSchedule { memberTags memberReleaseAt releaseAt } productRaffle { id } } } } } }"

    override fun id(): String = "AppProduct"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("productShopifyAPIID").value(productShopifyApiId)
    }

    override fun adapter(): Adapter<AppProductResult> = JsonDataAdapter(AppProductResult.serializer())

    override fun rootField(): CompiledField = CompiledField("data", QueryRootFields.type, null, emptyList(), emptyList(), emptyList())

    override fun name(): String = "AppProduct"
}
