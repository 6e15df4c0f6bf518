package app.instantapp

import androidx.compose.runtime.Composable
import app.snapplay.ui.StaffStartScreen
import app.mypage.MyPageActions

/** The staff pages (route StaffStart, footer tab kind 9); ComposableRouteBuilder 19 calls show with an explicit Composer. The tie of kind 19 to this route is a guess. */
object InstantAppChecker {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = StaffStartScreen()
}
