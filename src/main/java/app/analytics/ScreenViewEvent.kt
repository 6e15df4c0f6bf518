package app.analytics

import app.membercard.ui.TrackEvent

/** A tracked link's view (a ticket panel's tap): its tracking id. */
data class ScreenViewEvent(val trackingId: String) : TrackEvent()
