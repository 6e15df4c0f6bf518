/*
 * A begin-checkout tracking event carrying the checkout value and currency.
 */
package app.analytics

import app.membercard.ui.TrackEvent

data class BeginCheckoutTrackEvent(val value: Double, val currency: String) : TrackEvent()
