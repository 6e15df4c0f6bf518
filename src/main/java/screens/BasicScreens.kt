package screens

import androidx.compose.runtime.Composable
import app.membercard.ui.CartUsePointPage
import app.mypage.MyPageActions

/** The cart's use-points page (route CartPageUsePoint, NavigationCallback 8); RouteComposable 24 calls show with an explicit Composer. The tie of kind 24 to this route is a guess. */
object BasicScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = with(navigator) { CartUsePointPage() }
}
