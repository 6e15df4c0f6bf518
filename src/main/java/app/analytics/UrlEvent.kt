/*
 * A tracking event that carries nothing but a URL string.
 */
package app.analytics

import app.membercard.ui.TrackEvent

data class UrlEvent(val url: String) : TrackEvent()
