/*
 * A product-view analytics event carrying only the viewed item's id.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class ProductViewFirebaseEvent(val itemId: String) : AnalyticsEvent()
