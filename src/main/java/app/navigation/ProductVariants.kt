/*
 * Serializable holder of one product id string, handled by ProductVariantsSerializer.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable(with = ProductVariantsSerializer::class)
data class ProductVariants(
    val productShopifyApiId: String
)
