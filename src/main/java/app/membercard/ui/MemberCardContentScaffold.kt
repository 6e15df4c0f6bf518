@file:JvmName("MemberCardComposables")
@file:JvmMultifileClass

package app.membercard.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.ui.showErpAppCustomerProgram

/** The member card's programme (route ErpAppCustomerProgram, NavigationCallback's default); RouteComposable 9 calls it with an explicit Composer. The tie of kind 9 to this route is a guess. */
@Composable
fun ContentScaffold(navigator: MyPageActions) = showErpAppCustomerProgram(navigator)
