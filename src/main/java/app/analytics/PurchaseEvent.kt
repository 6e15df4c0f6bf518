/*
 * Analytics event for a completed purchase, carrying its value and currency.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class PurchaseEvent(val value: Double, val currency: String) : AnalyticsEvent() {
    override fun toString(): String = "Purchase(value=$value, currency=$currency)"
}
