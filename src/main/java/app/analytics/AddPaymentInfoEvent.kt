/*
 * Analytics event carrying a payment value and its currency, with a readable toString.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class AddPaymentInfoEvent(val value: Double, val currency: String) : AnalyticsEvent() {
    override fun toString(): String = "AddPaymentInfo(value=$value, currency=$currency)"
}
