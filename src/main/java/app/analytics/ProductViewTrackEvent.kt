/*
 * A product-view tracking event carrying only the viewed item's id.
 */
package app.analytics

import app.membercard.ui.TrackEvent

data class ProductViewTrackEvent(val itemId: String) : TrackEvent()
