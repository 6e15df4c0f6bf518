@file:JvmName("OrderDetailScreens")

package app.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.OrderSummary

/** The page of route OrderSummary (ComposableRouteBuilder 5), which nothing in the first commit describes: the way back. */
@Composable
fun show(navigator: MyPageActions, route: OrderSummary) = RoutePage(navigator, "")
