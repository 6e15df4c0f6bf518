package app.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions

/** The customer's addresses (route CustomAddress); ComposableRouteBuilder 25 calls show with an explicit Composer. The tie of kind 25 to this route is a guess. */
object SupportScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = CustomAddressScreen(navigator)
}
