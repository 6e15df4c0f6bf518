/*
 * Holds one offline payment winner result and prints it under the
 * PickupShopifyProductRaffleOfflinePaymentProduct label in toString.
 */
package app.api

data class PickupOfflinePaymentData(
    val offlinePaymentWinnerResult: OfflinePaymentWinnerResult
) {
    override fun toString(): String = "PickupShopifyProductRaffleOfflinePaymentProduct(offlinePaymentWinnerResult=$offlinePaymentWinnerResult)"
}
