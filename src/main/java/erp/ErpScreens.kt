@file:JvmName("ErpScreens")

package erp

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.TextValue
import app.ui.RoutePage

/** The page of route TextValue (RouteComposable 21), which nothing in the first commit describes: the way back. */
@Composable
fun show(navigator: MyPageActions, route: TextValue) = RoutePage(navigator, "")
