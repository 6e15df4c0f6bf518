package app.membercard.ui

import androidx.compose.runtime.Composable
import app.ui.showPointChangeActivities
import app.mypage.MyPageActions

/** The point change activities (route ErpAppCustomerPointChangeActivities, NavigationCallback 28); ComposableRouteBuilder's default kind calls show with an explicit Composer. The tie of the default kind to this route is a guess. */
object MiscScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = showPointChangeActivities(navigator)
}
