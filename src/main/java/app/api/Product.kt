package app.api

/**
 * How product pages and lists look (design.product).
 */
data class Product(
    val id: String,
    val taxesIncluded: Boolean,
    val isDisplayVendor: Boolean,
    val isDisplayChannelTalk: Boolean,
    val isShowFavoriteButtonAtProductListPage: Boolean,
    val isDisplayComparedAtPrice: Boolean,
    val isDisplayLowStockAlert: Boolean,
    val isShowDiscountPercentage: Boolean,
    val lowStockThreshold: Int,
    val imageRatio: Double,
    val imageRatioWidth: Int,
    val imageRatioHeight: Int,
    val channelTalkDescription: String,
    val productVariant: ProductVariantSetting,
)
