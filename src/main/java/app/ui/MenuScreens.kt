package app.ui

import androidx.compose.runtime.Composable

import app.mypage.MyPageActions

/** The product categories (route SearchCategory); ComposableRouteBuilder 26 calls show with an explicit Composer. The tie of kind 26 to this route is a guess. */
object MenuScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = with(navigator) { SearchCategoryScreen(true) }
}
