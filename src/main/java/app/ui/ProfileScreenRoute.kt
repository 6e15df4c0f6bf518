@file:JvmName("ProfileFormKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.runtime.Composable
import app.mypage.MyPageActions

/** The profile page (route CustomerProfile, ComposableRouteBuilder 13) until the first commit's ProfileScreen (ProfileFormKt.kt) comes in: the way back. */
@Composable
fun ProfileScreen(navigator: MyPageActions) = RoutePage(navigator, "")
