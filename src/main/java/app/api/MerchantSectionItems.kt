package app.api

/**
 * The links of the merchant section.
 */
data class MerchantSectionItems(
    val nodes: List<NodeWithLink>,
)
