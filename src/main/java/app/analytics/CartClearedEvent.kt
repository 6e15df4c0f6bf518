/*
 * A cart-cleared analytics event, a singleton object that carries no data.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

object CartClearedEvent : AnalyticsEvent()
