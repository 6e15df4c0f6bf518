/*
 * A checkout analytics event with the item id, value and currency.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class CheckoutFirebaseEvent(val itemId: String, val value: Double, val currency: String) : AnalyticsEvent()
