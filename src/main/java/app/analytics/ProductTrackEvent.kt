/*
 * A tracking event that carries only a product's item id.
 */
package app.analytics

import app.membercard.ui.TrackEvent

data class ProductTrackEvent(val itemId: String) : TrackEvent()
