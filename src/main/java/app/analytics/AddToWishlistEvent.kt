/*
 * Analytics event for an item added to a wishlist; unlike the cart events, it carries no price or
 * currency.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class AddToWishlistEvent(
    val itemId: String,
    val itemName: String,
    val itemBrand: String,
    val itemCategory: String,
) : AnalyticsEvent() {
    override fun toString(): String =
        "AddToWishlist(itemId=$itemId, itemName=$itemName, itemBrand=$itemBrand, itemCategory=$itemCategory)"
}
