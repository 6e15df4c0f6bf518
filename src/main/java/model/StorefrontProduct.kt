package model

import com.apollographql.apollo.api.Query
import kotlinx.serialization.Serializable
import metafield.StorefrontMetafield
import models.Money
import models.Price

@Serializable
data class PriceRange(val minVariantPrice: Money, val maxVariantPrice: Money)

@Serializable
data class StorefrontProductVariant(val id: String, val title: String, val availableForSale: Boolean, val price: Price)

@Serializable
data class StorefrontProductVariants(val nodes: List<StorefrontProductVariant>)

/** The Storefront product as the product page reads it; the metafields are null when the product has none. */
@Serializable
data class StorefrontProduct(
    val id: String,
    val title: String,
    val description: String,
    val vendor: String,
    val availableForSale: Boolean,
    val tags: List<String>,
    val priceRange: PriceRange,
    val compareAtPriceRange: PriceRange,
    val variants: StorefrontProductVariants,
    val hideSingleVariantMetafield: StorefrontMetafield?,
    val associatedProductsTitleMetafield: StorefrontMetafield?,
    val associatedProductsMetafield: StorefrontMetafield?,
    val saleMetafield: StorefrontMetafield?,
)

/** The signed-in customer's tags (member tags decide the release date). */
@Serializable
data class StorefrontCustomer(val id: String, val tags: List<String>)

/** ProductQuery's data: the product (null when there is none), the customer of the token, and the recommendations. */
@Serializable
data class StorefrontProductResult(
    val product: StorefrontProduct?,
    val customer: StorefrontCustomer?,
    val recommendations: List<StorefrontProduct>,
) : Query.Data {
    /** The product, as the product page (ProductPage.Content) reads it. */
    val data: StorefrontProduct? get() = product
}
