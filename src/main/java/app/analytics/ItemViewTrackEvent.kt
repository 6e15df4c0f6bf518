/*
 * An item-view tracking event with the item's id, name, brand and category.
 */
package app.analytics

import app.membercard.ui.TrackEvent

data class ItemViewTrackEvent(
    val itemId: String,
    val itemName: String,
    val itemBrand: String,
    val itemCategory: String,
) : TrackEvent()
