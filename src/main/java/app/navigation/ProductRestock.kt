/*
 * Serializable pair of product and variant id strings for restock navigation.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductRestock(
    val productShopifyApiId: String,
    val productVariantShopifyApiId: String
)
