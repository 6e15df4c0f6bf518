package app.membercard.ui

import androidx.compose.runtime.Composable
import app.ui.showCustomerProgram
import app.mypage.MyPageActions

/** The member programme (route CustomerProgram, NavigationCallback 23); ComposableRouteBuilder 8 calls show with an explicit Composer. The tie of kind 8 to this route is a guess. */
object IconGlyphE {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = showCustomerProgram(navigator)
}
