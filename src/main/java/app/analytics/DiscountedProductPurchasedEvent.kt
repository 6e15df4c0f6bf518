/*
 * Analytics event for a purchased discounted product, carrying its id, title, vendor and type id.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class DiscountedProductPurchasedEvent(
    val itemId: String,
    val title: String,
    val vendor: String,
    val typeId: String,
) : AnalyticsEvent() {
    override fun toString(): String =
        "DiscountedProductPurchased(itemId=$itemId, title=$title, vendor=$vendor, typeId=$typeId)"
}
