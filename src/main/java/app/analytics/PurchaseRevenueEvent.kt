/*
 * Revenue event for a purchase; its toString reuses the Purchase label.
 */
package app.analytics

import app.membercard.ui.RevenueEvent

data class PurchaseRevenueEvent(val revenue: Double, val currency: String) : RevenueEvent() {
    override fun toString(): String = "Purchase(revenue=$revenue, currency=$currency)"
}
