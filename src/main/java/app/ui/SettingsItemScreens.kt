package app.ui

import androidx.compose.runtime.Composable

import app.mypage.MyPageActions

/** The language settings (route Localization, NavigationCallback 27); RouteComposable 10 calls show with an explicit Composer. The tie of kind 10 to this route is a guess. */
object SettingsItem {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = LocalizationScreens.show(navigator)
}
