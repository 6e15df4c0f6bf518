package app.membercard.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import screens.CartNotePage

/** The cart's note page (route CartNote); ComposableRouteBuilder 22 calls show with an explicit Composer. */
object NoteScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = CartNotePage(navigator)
}
