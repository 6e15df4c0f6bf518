@file:JvmName("LinkScreens")

package app.membercard.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.LinkEvent
import app.navigation.WebPage

/** A link inside the app (route LinkEvent): the web page screen at its url, with a back button. */
@Composable
fun show(navigator: MyPageActions, route: LinkEvent) {
    show(navigator, WebPage(route.url))
}
