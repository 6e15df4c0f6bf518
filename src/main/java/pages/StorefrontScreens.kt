@file:JvmName("StorefrontScreens")

package pages

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.Storefront
import app.ui.RoutePage

/** The page of route Storefront (RouteComposable 17), which nothing in the first commit describes: the way back. */
@Composable
fun show(navigator: MyPageActions, route: Storefront) = RoutePage(navigator, "")
