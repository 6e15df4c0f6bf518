package app.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions

/** The password reset (route ShopifyCustomerResetPassword); ComposableRouteBuilder 25 calls show with an explicit Composer. The tie of kind 25 to this route is a guess; no screen of the first commit draws it yet: the way back. */
object SupportScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = RoutePage(navigator, "")
}
