@file:JvmName("CustomerScreens")

package screens

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.Customer
import app.ui.RoutePage

/** The page of route Customer (RouteComposable 20), which nothing in the first commit describes: the way back. */
@Composable
fun show(navigator: MyPageActions, route: Customer) = RoutePage(navigator, "")
