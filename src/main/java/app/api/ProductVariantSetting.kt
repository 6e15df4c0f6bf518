package app.api

/**
 * How variants look on product pages (design.product.productVariant).
 */
data class ProductVariantSetting(
    val id: String,
    val isDisplayImage: Boolean,
)
