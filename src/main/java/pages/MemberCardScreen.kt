@file:JvmName("MemberCardScreen")

package pages

import androidx.compose.runtime.Composable
import app.membercard.ui.MemberCardPage
import app.mypage.MyPageActions
import app.navigation.MemberCard

/** The member card tab (RouteComposable kind 18): the member card page. */
@Composable
fun show(navigator: MyPageActions, route: MemberCard) {
    with(navigator) { MemberCardPage() }
}
