/*
 * A view-cart tracking event carrying the cart value and currency.
 */
package app.analytics

import app.membercard.ui.TrackEvent

data class ViewCartTrackEvent(val value: Double, val currency: String) : TrackEvent()
