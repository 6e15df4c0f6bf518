package app.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import screens.CartNoshiPage

/** The cart's noshi page (route CartNoshi, NavigationCallback 12); ComposableRouteBuilderTwo 2 calls show with an explicit Composer. The tie of kind 2 to this route is a guess. */
object ReviewScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = CartNoshiPage(navigator)
}
