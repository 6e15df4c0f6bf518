package app.product

import graphql.ProductVariantSelectedOption
import kotlinx.serialization.Serializable
import models.Money

/**
 * A Storefront product variant as the variants page reads it: its options, whether it is for sale, and the
 * quantity in stock ([maxQuantity], null when the shop does not track it).
 */
@Serializable
data class VariantSelectionItem(
    val id: String,
    val title: String,
    val isAvailable: Boolean,
    val maxQuantity: Int?,
    val price: Money,
    val selectedOptions: List<ProductVariantSelectedOption>,
) {
    val available: Boolean get() = isAvailable
}
