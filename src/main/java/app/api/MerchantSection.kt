package app.api

/**
 * The shop's own links on my page (design.merchantSection), at most 20.
 */
data class MerchantSection(
    val id: String,
    val items: MerchantSectionItems,
)
