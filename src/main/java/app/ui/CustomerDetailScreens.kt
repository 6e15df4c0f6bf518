@file:JvmName("CustomerDetailScreens")

package app.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.CustomerRecord
import app.ui.RoutePage

/** The page of route CustomerRecord (ComposableRouteBuilder 4), which nothing in the first commit describes: the way back. */
@Composable
fun show(navigator: MyPageActions, route: CustomerRecord) = RoutePage(navigator, "")
