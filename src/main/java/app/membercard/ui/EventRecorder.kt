/*
 * Maps each known analytics event type to a Firebase event name and a parameter bundle, then logs
 * it through the shared FirebaseAnalytics instance. Cart events carry one item bundle plus value
 * and currency. Wishlist and discounted-purchase events carry only items. The other events carry
 * value and currency, or a single parameter.
 */
package app.membercard.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.AddPaymentInfoEvent
import app.analytics.AddToCartEvent
import app.analytics.AddToWishlistEvent
import app.analytics.BeginCheckoutEvent
import app.analytics.DiscountedProductPurchasedEvent
import app.analytics.PurchaseEvent
import app.analytics.PurchaseWithCouponEvent
import app.analytics.RemoveFromCartEvent
import app.analytics.SelectPromotionEvent
import app.analytics.ViewCartEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Event
import com.google.firebase.analytics.FirebaseAnalytics.Param

/** Sends the app's analytics events to Firebase Analytics. */
object EventRecorder {
    /**
     * Must be assigned before the first record call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics

    /** Logs the event under its Firebase name; an event without one here is not sent. */
    fun record(event: AnalyticsEvent) {
        // Destructuring the pair sets the name and params together. The else branch returns early,
        // so unlisted events never reach logEvent. Two events use custom names instead of Firebase
        // constants.
        val (name, params) = when (event) {
            is AddToCartEvent -> Event.ADD_TO_CART to
                items(item(event.itemId, event.itemName, event.itemBrand, event.itemCategory, event.price), event.price, event.currency)
            is RemoveFromCartEvent -> Event.REMOVE_FROM_CART to
                items(item(event.itemId, event.itemName, event.itemBrand, event.itemCategory, event.price), event.price, event.currency)
            is AddToWishlistEvent -> Event.ADD_TO_WISHLIST to
                bundleOf(Param.ITEMS to arrayOf(item(event.itemId, event.itemName, event.itemBrand, event.itemCategory)))
            is DiscountedProductPurchasedEvent -> "discounted_product_purchased" to
                bundleOf(Param.ITEMS to arrayOf(item(event.itemId, event.title, event.vendor, event.typeId)))
            is AddPaymentInfoEvent -> Event.ADD_PAYMENT_INFO to value(event.value, event.currency)
            is BeginCheckoutEvent -> Event.BEGIN_CHECKOUT to value(event.value, event.currency)
            is PurchaseEvent -> Event.PURCHASE to value(event.value, event.currency)
            is ViewCartEvent -> Event.VIEW_CART to value(event.value, event.currency)
            is PurchaseWithCouponEvent -> "purchase_with_coupon" to bundleOf(Param.COUPON to event.discountCode)
            is SelectPromotionEvent -> Event.SELECT_PROMOTION to bundleOf(Param.CREATIVE_NAME to event.creativeName)
            else -> return
        }
        analytics.logEvent(name, params)
    }

    /**
     * Price is put only when it is given, so wishlist and discounted-purchase items have no price
     * key. For example, an add-to-cart event with price 1200.0 puts PRICE 1200.0 in the item and
     * VALUE 1200.0 in the outer bundle.
     */
    private fun item(id: String, name: String, brand: String, category: String, price: Double? = null) = bundleOf(
        Param.ITEM_ID to id, Param.ITEM_NAME to name, Param.ITEM_BRAND to brand, Param.ITEM_CATEGORY to category,
    ).apply { if (price != null) putDouble(Param.PRICE, price) }

    private fun value(value: Double, currency: String) = bundleOf(Param.VALUE to value, Param.CURRENCY to currency)

    /**
     * Starts from the value and currency bundle and adds a one-element items array, so cart events
     * log value, currency and items together.
     */
    private fun items(item: Bundle, value: Double, currency: String) =
        value(value, currency).apply { putParcelableArray(Param.ITEMS, arrayOf(item)) }
}
