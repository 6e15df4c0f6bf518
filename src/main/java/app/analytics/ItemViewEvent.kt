/*
 * An item-view analytics event with the item's id, name, brand and category.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class ItemViewEvent(
    val itemId: String,
    val itemName: String,
    val itemBrand: String,
    val itemCategory: String,
) : AnalyticsEvent()
