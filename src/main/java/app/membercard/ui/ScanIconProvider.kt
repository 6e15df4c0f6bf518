package app.membercard.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mypage.MyPageActions
import app.navigation.NoteEvent
import app.ui.RoutePage

/** The note page (route NoteEvent): its title over its text; ComposableRouteBuilder 11 calls show with an explicit Composer. */
object ScanIconProvider {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions, route: NoteEvent) =
        RoutePage(navigator, route.title) { padding -> Text(route.name, Modifier.padding(padding).padding(16.dp)) }
}
