/*
 * Analytics event naming the promotion creative that was selected.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class SelectPromotionEvent(val creativeName: String) : AnalyticsEvent() {
    override fun toString(): String = "SelectPromotion(creativeName=$creativeName)"
}
