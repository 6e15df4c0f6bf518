/*
 * A wishlist revenue event, a singleton object carrying no fields.
 */
package app.analytics

import app.membercard.ui.RevenueEvent

object WishlistAppsFlyerEvent : RevenueEvent()
