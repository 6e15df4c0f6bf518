package app.membercard.ui

import androidx.compose.runtime.Composable
import app.ui.showCustomerTickets
import app.mypage.MyPageActions

/** The customer's tickets (route CustomerTickets, NavigationCallback 24); ComposableRouteBuilder 17 calls show with an explicit Composer. The tie of kind 17 to this route is a guess. */
object WalletScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = showCustomerTickets(navigator)
}
