/*
 * An add-to-cart revenue event carrying the item price and currency.
 */
package app.analytics

import app.membercard.ui.RevenueEvent

data class AddToCartAppsFlyerEvent(val price: Double, val currency: String) : RevenueEvent()
