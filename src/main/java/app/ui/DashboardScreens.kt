package app.ui

import androidx.compose.runtime.Composable
import app.membercard.ui.pointsHeader
import app.mypage.MyPageActions

/** The ERP account page (route ErpAccount), the points header as the account page draws it; ComposableRouteBuilder 0 calls show with an explicit Composer. The tie of kind 0 to this route is a guess. */
object DashboardScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = with(navigator) { pointsHeader() }
}
