/*
 * A payment-info revenue event carrying the price and its currency.
 */
package app.analytics

import app.membercard.ui.RevenueEvent

data class PaymentInfoAppsFlyerEvent(val price: Double, val currency: String) : RevenueEvent()
