/*
 * A promotion-selected analytics event, a singleton that carries no data.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

object PromotionSelectedEvent : AnalyticsEvent()
