/*
 * Defines the Storefront operations as hand-written Apollo Query classes, each supplying its
 * GraphQL text, a variables writer, a JSON adapter and a shared root field. The product queries
 * splice STOREFRONT_PRODUCT_FRAGMENT into their documents, and the cart query splices CART_FIELDS,
 * so each selection text and the serializable classes it decodes into must be changed together.
 * Apollo writes the variables through serializeVariables and sends the document. It then hands the
 * response data to JsonDataAdapter, which decodes it with the result class's kotlinx serializer.
 * Each query's id() and name() return the same operation name.
 */
package model

import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.serialization.Serializable
import types.GlobalId

/** The product fields the product page reads; the metafields are aliased to the model's names. */
internal const val STOREFRONT_PRODUCT_FRAGMENT = "fragment StorefrontProduct on Product { id title description vendor availableForSale tags priceRange { minVariantPrice { __typename amount currencyCode } maxVariantPrice { __typename amount currencyCode } } compareAtPriceRange { minVariantPrice { __typename amount currencyCode } maxVariantPrice { __typename amount currencyCode } } variants(first: 100) { nodes { id title availableForSale price { __typename amount currencyCode } } } hideSingleVariantMetafield: metafield(namespace: \"garrerex\", key: \"hide_single_variant\") { value } associatedProductsTitleMetafield: metafield(namespace: \"garrerex\", key: \"associated_products_title\") { value } associatedProductsMetafield: metafield(namespace: \"garrerex\", key: \"associated_products\") { value } saleMetafield: metafield(namespace: \"garrerex\", key: \"sale\") { value } }"

/** The root field of the Storefront operations: named data, no arguments, no selections, so nothing of it is normalized into the cache. */
internal fun storefrontRootField(): CompiledField = CompiledField("data", QueryRootFields.type, null, emptyList(), emptyList(), emptyList())

/**
 * The Storefront product with the id [id] in the [countryCode]/[languageCode] context, the customer of
 * [customerAccessToken] (none for an empty token) and the product's recommendations.
 */
data class ProductQuery(
    val countryCode: String,
    val languageCode: String,
    val id: String,
    val customerAccessToken: String,
) : Query<StorefrontProductResult> {
    // The escaped dollar signs stay literal GraphQL variables, while STOREFRONT_PRODUCT_FRAGMENT
    // is interpolated, which appends the fragment definition after the operation so both spreads
    // resolve. The productRecommendations field is aliased to recommendations to match the
    // StorefrontProductResult property.
    override fun document(): String = "query Product(\$country: CountryCode, \$language: LanguageCode, \$id: ID!, \$customerAccessToken: String!) @inContext(country: \$country, language: \$language) { product(id: \$id) { ...StorefrontProduct } customer(customerAccessToken: \$customerAccessToken) { id tags } recommendations: productRecommendations(productId: \$id) { ...StorefrontProduct } }  $STOREFRONT_PRODUCT_FRAGMENT"

    override fun id(): String = "Product"

    // Each name written here must match a variable declared in document(); customerAccessToken is
    // declared String!, so the token is always written as a string, even an empty one.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("country").value(countryCode)
        writer.name("language").value(languageCode)
        writer.name("id").value(id)
        writer.name("customerAccessToken").value(customerAccessToken)
    }

    // Decoding goes through the StorefrontProductResult serializer, so the response's field names,
    // aliases included, must match that class's property names.
    override fun adapter(): Adapter<StorefrontProductResult> = JsonDataAdapter(StorefrontProductResult.serializer())

    override fun rootField(): CompiledField = storefrontRootField()

    override fun name(): String = "Product"
}

/** The products with the ids [ids], in that order; ids with no product are left out. */
@Serializable
class ProductsByIds(val nodes: List<StorefrontProduct?>) : Query.Data, List<StorefrontProduct> by nodes.filterNotNull()

/**
 * Fetches products by Storefront id through the nodes field; each GlobalId is sent as its value
 * string, and the response is decoded into ProductsByIds.
 */
data class ProductsByIdsQuery(
    val ids: List<GlobalId>,
    val countryCode: String,
    val languageCode: String,
) : Query<ProductsByIds> {
    override fun document(): String = "query ProductsByIds(\$ids: [ID!]!, \$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { nodes(ids: \$ids) { ...StorefrontProduct } }  $STOREFRONT_PRODUCT_FRAGMENT"

    override fun id(): String = "ProductsByIds"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writes the ids as a JSON array in list order; an empty list sends an empty array, which
        // the [ID!]! type accepts.
        writer.name("ids").beginArray()
        ids.forEach { writer.value(it.value) }
        writer.endArray()
        writer.name("country").value(countryCode)
        writer.name("language").value(languageCode)
    }

    override fun adapter(): Adapter<ProductsByIds> = JsonDataAdapter(ProductsByIds.serializer())

    override fun rootField(): CompiledField = storefrontRootField()

    override fun name(): String = "ProductsByIds"
}

/** A cart line: the variant and how many of it. */
@Serializable
data class StorefrontCartLine(val id: String, val quantity: Int, val merchandise: StorefrontProductVariant)

@Serializable
data class StorefrontCartLines(val nodes: List<StorefrontCartLine>)

@Serializable
data class StorefrontCart(val id: String, val totalQuantity: Int, val lines: StorefrontCartLines)

@Serializable
data class CartData(val cart: StorefrontCart?) : Query.Data

/**
 * This selection must mirror StorefrontCart and its nested line and variant classes field for
 * field; lines(first: 100) returns at most the first 100 lines.
 */
internal const val CART_FIELDS = "id totalQuantity lines(first: 100) { nodes { id quantity merchandise { id title availableForSale price { __typename amount currencyCode } } } }"

/** The cart with the id [cartId]; null when there is none. */
data class CartQuery(
    val cartId: GlobalId,
    val countryCode: String,
    val languageCode: String,
) : Query<CartData> {
    /**
     * CART_FIELDS is interpolated into the cart selection; cart can come back null, which the
     * nullable property of CartData allows.
     */
    override fun document(): String = "query Cart(\$cartId: ID!, \$country: CountryCode, \$language: LanguageCode) @inContext(country: \$country, language: \$language) { cart(id: \$cartId) { $CART_FIELDS } }"

    override fun id(): String = "Cart"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("cartId").value(cartId.value)
        writer.name("country").value(countryCode)
        writer.name("language").value(languageCode)
    }

    override fun adapter(): Adapter<CartData> = JsonDataAdapter(CartData.serializer())

    override fun rootField(): CompiledField = storefrontRootField()

    override fun name(): String = "Cart"
}
