/*
 * An add-to-cart tracking event with item id, name, brand, category, price and currency.
 */
package app.analytics

import app.membercard.ui.TrackEvent

data class AddToCartTrackEvent(
    val itemId: String,
    val itemName: String,
    val itemBrand: String,
    val itemCategory: String,
    val price: Double,
    val currency: String,
) : TrackEvent()
