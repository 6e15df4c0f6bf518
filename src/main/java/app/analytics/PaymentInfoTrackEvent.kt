/*
 * A payment-info tracking event carrying the value and its currency.
 */
package app.analytics

import app.membercard.ui.TrackEvent

data class PaymentInfoTrackEvent(val value: Double, val currency: String) : TrackEvent()
