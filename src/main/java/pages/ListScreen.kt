@file:JvmName("ListScreen")

package pages

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.ListHolder
import app.ui.RoutePage

/** The page of route ListHolder (RouteComposable 0), which nothing in the first commit describes: the way back. */
@Composable
fun show(navigator: MyPageActions, route: ListHolder) = RoutePage(navigator, "")
