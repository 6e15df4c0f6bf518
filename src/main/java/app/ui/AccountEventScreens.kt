@file:JvmName("AccountScreens")
@file:JvmMultifileClass

package app.ui

import androidx.compose.runtime.Composable
import app.membercard.ui.pointsHeader
import app.mypage.MyPageActions
import app.navigation.AccountEvent

/** The my page (route AccountEvent, the my page footer tab's MyPage), drawn as the account page; ComposableRouteBuilderTwo 1 calls it with an explicit Composer. */
@Composable
fun show(navigator: MyPageActions, route: AccountEvent) = with(navigator) { pointsHeader() }
