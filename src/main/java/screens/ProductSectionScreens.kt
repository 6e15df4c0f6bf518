@file:JvmName("ProductSectionScreens")

package screens

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.ProductSection
import app.ui.RoutePage

/** The page of route ProductSection (RouteComposable 26), which nothing in the first commit describes: the way back. */
@Composable
fun show(navigator: MyPageActions, route: ProductSection) = RoutePage(navigator, "")
