/*
 * A checkout tracking event with the item id, value and currency.
 */
package app.analytics

import app.membercard.ui.TrackEvent

data class CheckoutTrackEvent(val itemId: String, val value: Double, val currency: String) : TrackEvent()
