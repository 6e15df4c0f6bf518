/*
 * Analytics event for viewing the cart, carrying a value and its currency.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class ViewCartEvent(val value: Double, val currency: String) : AnalyticsEvent() {
    override fun toString(): String = "ViewCart(value=$value, currency=$currency)"
}
