package screens

import androidx.compose.runtime.Composable
import app.membercard.ui.show
import app.navigation.OfflineStoreBrands
import app.mypage.MyPageActions

/** The offline store brands (route OfflineStoreBrands); RouteComposable 5 calls show with an explicit Composer. The tie of kind 5 to this route is a guess: nothing in the first commit names it. */
object PageScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = show(navigator, OfflineStoreBrands.INSTANCE)
}
