package app.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions

/** The customer's orders (route ShopifyCustomerOrders); ComposableRouteBuilder 14 calls show with an explicit Composer. The tie of kind 14 to this route is a guess. */
object CheckoutScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = CustomerOrdersScreen(navigator)
}
