package app.membercard.ui

import android.content.Context
import app.analytics.AddPaymentInfoEvent
import app.analytics.AddToCartEvent
import app.analytics.AddToWishlistEvent
import app.analytics.ApplyRaffleEvent
import app.analytics.InitiatedCheckoutEvent
import app.analytics.PurchaseRevenueEvent
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.appsflyer.AppsFlyerLib

/**
 * Hosts SnapPlayScreen for one snapPlayId. All callbacks pass through unchanged except back, which
 * pops this controller's back stack.
 */
@Composable
fun navigateToSnapPlay(
    navController: NavController,
    snapPlayId: String,
    onNavigateToStaffDetail: (String) -> Unit,
    onNavigateList: (String) -> Unit,
    onNavigateToDetail: (String) -> Unit,
    onNavigateProductItem: (app.snapplay.ProductItemRequest) -> Unit
) {
    app.snapplay.ui.SnapPlayScreen(
        snapPlayId = snapPlayId,
        onNavigateToStaffDetail = onNavigateToStaffDetail,
        onNavigateList = onNavigateList,
        onNavigateToDetail = onNavigateToDetail,
        onNavigateBack = { navController.popBackStack() },
        onNavigateProductItem = onNavigateProductItem
    )
}

/**
 * AppsFlyer イベントトラッカー
 */
fun trackAppsFlyerEvent(
    context: Context,
    appsFlyerTrackEvent: AppsFlyerTrackEvent
) {
    // A null instance drops the event without logging anything.
    val afInstance = AppsFlyerLib.getInstance() ?: return
    // Each event type maps to exactly one event name, and every priced event sends the same two
    // parameter keys.
    when (appsFlyerTrackEvent) {
        is PurchaseRevenueEvent -> {
            val params = mapOf(
                "af_price" to appsFlyerTrackEvent.revenue,
                "af_currency" to appsFlyerTrackEvent.revenue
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
                "af_currency" to appsFlyerTrackEvent.price
            )
            afInstance.logEvent(
                context,
                "af_add_to_cart",
                params
            )
        }

        // AddToWishlistEvent is matched as a single object, not by type, so it has no fields and
        // logs an empty parameter map.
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
                "af_currency" to appsFlyerTrackEvent.price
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
                "af_currency" to appsFlyerTrackEvent.price
            )
            afInstance.logEvent(
                context,
                "af_add_payment_info",
                params
            )
        }

        is ApplyRaffleEvent -> {
            val params = mapOf(
                "af_price" to appsFlyerTrackEvent.price,
                "af_currency" to appsFlyerTrackEvent.price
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
