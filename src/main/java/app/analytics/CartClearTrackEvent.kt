/*
 * A cart-clear tracking event, a singleton object that carries no data.
 */
package app.analytics

import app.membercard.ui.TrackEvent

object CartClearTrackEvent : TrackEvent()
