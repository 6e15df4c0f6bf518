/*
 * Analytics event recording the discount code used on a purchase.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class PurchaseWithCouponEvent(val discountCode: String) : AnalyticsEvent() {
    override fun toString(): String = "PurchaseWithCoupon(discountCode=$discountCode)"
}
