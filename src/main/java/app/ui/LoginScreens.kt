package app.ui

import androidx.compose.runtime.Composable

import app.mypage.MyPageActions

/** The phone number country picker of the login's sign-up form (route PhoneNumberCountryPicker, NavigationCallback 1 and 5); ComposableRouteBuilderTwo 0 calls show with an explicit Composer. The tie of kind 0 to this route is a guess. */
object LoginScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = with(navigator) { PhoneNumberCountryPickerScreen() }
}
