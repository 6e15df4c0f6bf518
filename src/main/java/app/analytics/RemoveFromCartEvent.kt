/*
 * Analytics event for one item removed from the cart, with the same fields as the add-to-cart
 * event.
 */
package app.analytics

import app.membercard.ui.AnalyticsEvent

data class RemoveFromCartEvent(
    val itemId: String,
    val itemName: String,
    val itemBrand: String,
    val itemCategory: String,
    val price: Double,
    val currency: String,
) : AnalyticsEvent() {
    /**
     * Lists every field under the RemoveFromCart label for logs.
     */
    override fun toString(): String =
        "RemoveFromCart(itemId=$itemId, itemName=$itemName, itemBrand=$itemBrand, itemCategory=$itemCategory, price=$price, currency=$currency)"
}
