/*
 * Sends one event to AppsFlyer by matching the event's class, in order, and calling logEvent once
 * with a fixed event name. Priced events pass their amount and currency, while the wishlist event
 * passes an empty map. An event that matches no branch is not logged, because the when is a
 * statement without an else.
 */
package app.membercard.ui

import android.content.Context
import app.analytics.PaymentInfoAppsFlyerEvent as AddPaymentInfoEvent
import app.analytics.AddToCartAppsFlyerEvent as AddToCartEvent
import app.analytics.WishlistAppsFlyerEvent as AddToWishlistEvent
import app.analytics.CheckoutAppsFlyerEvent as ApplyRaffleEvent
import app.analytics.BeginCheckoutAppsFlyerEvent as InitiatedCheckoutEvent
import app.analytics.PurchaseRevenueEvent
import com.appsflyer.AppsFlyerLib
import app.membercard.ui.RevenueEvent as AppsFlyerTrackEvent

/**
 * AppsFlyer イベントトラッカー
 */
fun trackAppsFlyerEvent(
    context: Context,
    appsFlyerTrackEvent: AppsFlyerTrackEvent
) {
    // Without an AppsFlyer instance the function returns before matching, so nothing is logged.
    val afInstance = AppsFlyerLib.getInstance() ?: return
    // Each event type maps to exactly one event name, and every priced event sends the same two
    // parameter keys: the price and its currency code.
    when (appsFlyerTrackEvent) {
        is PurchaseRevenueEvent -> {
            // A purchase is the one event whose amount comes from revenue rather than price, but
            // it still goes out under the af_price key.
            val params = mapOf(
                "af_price" to appsFlyerTrackEvent.revenue,
                "af_currency" to appsFlyerTrackEvent.currency
            )
            afInstance.logEvent(
                context,
                "af_purchase",
                params
            )
        }

        is AddToCartEvent -> {
            val params = mapOf(
                "af_price" to appsFlyerTrackEvent.price,
                "af_currency" to appsFlyerTrackEvent.currency
            )
            afInstance.logEvent(
                context,
                "af_add_to_cart",
                params
            )
        }

        // This branch has no is, so it matches by equality with AddToWishlistEvent itself rather
        // than by type.
        AddToWishlistEvent -> {
            afInstance.logEvent(
                context,
                "af_add_to_wishlist",
                emptyMap()
            )
        }

        is InitiatedCheckoutEvent -> {
            val params = mapOf(
                "af_price" to appsFlyerTrackEvent.price,
                "af_currency" to appsFlyerTrackEvent.currency
            )
            afInstance.logEvent(
                context,
                "af_initiated_checkout",
                params
            )
        }

        is AddPaymentInfoEvent -> {
            val params = mapOf(
                "af_price" to appsFlyerTrackEvent.price,
                "af_currency" to appsFlyerTrackEvent.currency
            )
            afInstance.logEvent(
                context,
                "af_add_payment_info",
                params
            )
        }

        is ApplyRaffleEvent -> {
            // For example, a raffle event with a price and a currency is logged as apply_raffle
            // with af_price and af_currency set to those two values.
            val params = mapOf(
                "af_price" to appsFlyerTrackEvent.price,
                "af_currency" to appsFlyerTrackEvent.currency
            )
            // Raffleはカスタムイベント
            afInstance.logEvent(
                context,
                "apply_raffle",
                params
            )
        }
    }
}
