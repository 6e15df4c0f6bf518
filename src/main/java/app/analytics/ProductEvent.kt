/*
 * An analytics event that carries only a product's item id.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class ProductEvent(val itemId: String) : AnalyticsEvent()
