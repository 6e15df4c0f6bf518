package schema

/**
 * Input of updateShopifySegmentCustomerInterestCondition: the interest condition and whether it is
 * switched on.
 */
data class UpdateShopifySegmentCustomerInterestConditionInput(
    val id: String,
    val isEnabled: Boolean,
)
