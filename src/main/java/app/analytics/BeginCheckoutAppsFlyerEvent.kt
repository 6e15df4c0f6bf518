/*
 * A begin-checkout revenue event carrying the price and its currency.
 */
package app.analytics

import app.membercard.ui.RevenueEvent

data class BeginCheckoutAppsFlyerEvent(val price: Double, val currency: String) : RevenueEvent()
