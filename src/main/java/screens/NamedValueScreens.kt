@file:JvmName("NamedValueScreens")

package screens

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.NamedValue
import app.ui.RoutePage

/** The page of route NamedValue (RouteComposable 19), which nothing in the first commit describes: the way back. */
@Composable
fun show(navigator: MyPageActions, route: NamedValue) = RoutePage(navigator, "")
