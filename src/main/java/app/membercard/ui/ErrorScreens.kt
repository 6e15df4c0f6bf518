@file:JvmName("ErrorScreens")

package app.membercard.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mypage.MyPageActions
import app.navigation.ErrorEvent
import app.ui.RoutePage

/** The error page (route ErrorEvent): the message its sender gives, with the way back; ComposableRouteBuilderTwo 5 calls it with an explicit Composer. */
@Composable
fun show(navigator: MyPageActions, route: ErrorEvent) =
    RoutePage(navigator, "") { padding -> Text(route.value, Modifier.padding(padding).padding(16.dp)) }
