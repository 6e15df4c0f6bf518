/*
 * A checkout-started tracking event carrying the value and its currency.
 */
package app.analytics

import app.membercard.ui.TrackEvent

data class CheckoutStartedTrackEvent(val value: Double, val currency: String) : TrackEvent()
