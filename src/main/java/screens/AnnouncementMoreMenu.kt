@file:JvmName("AnnouncementScreens")
@file:JvmMultifileClass

package screens

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.navigation.MoreMenu
import app.ui.RoutePage

/** The page of route MoreMenu (RouteComposable 27), which nothing in the first commit describes: the way back. */
@Composable
fun showMoreMenu(navigator: MyPageActions, route: MoreMenu) = RoutePage(navigator, "")
