/*
 * Analytics event marking the start of checkout, with a value and its currency.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class BeginCheckoutEvent(val value: Double, val currency: String) : AnalyticsEvent() {
    override fun toString(): String = "BeginCheckout(value=$value, currency=$currency)"
}
