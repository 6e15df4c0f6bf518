@file:JvmName("StorefrontScreens")

package pages

import androidx.compose.runtime.Composable
import app.dispatch.asComposable
import app.mypage.MyPageActions
import app.mypage.MyPageLambda
import app.navigation.Storefront
import app.ui.RoutePage

/**
 * The page of route Storefront (RouteComposable 17): the way back over MyPageLambda kind 17, the storefront page
 * (StorefrontScreens.storefrontScreen). Nothing in the first commit opens the route; the tie of the page to kind 17
 * is a guess from their names.
 */
@Composable
fun show(navigator: MyPageActions, route: Storefront) = RoutePage(navigator, "", MyPageLambda(navigator, 17).asComposable())
