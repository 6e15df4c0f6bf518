package app.api

import com.apollographql.apollo.api.Mutation

/**
 * The data of the UpdateCustomerInterestCondition mutation: the condition as the server stored it.
 */
data class UpdateCustomerInterestConditionData(
    val updateShopifySegmentCustomerInterestCondition: Payload,
) : Mutation.Data {
    data class Payload(val segmentCustomerInterestCondition: SegmentCustomerInterestCondition)

    data class SegmentCustomerInterestCondition(val id: String, val isEnabled: Boolean)

    override fun toString() = "Data(updateShopifySegmentCustomerInterestCondition=$updateShopifySegmentCustomerInterestCondition)"
}
