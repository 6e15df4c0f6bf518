package app.membercard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.dispatch.call
import app.mypage.MyPageActions
import app.navigation.NoteEvent
import app.ui.AppBottomBar
import app.ui.RoutePage
import app.ui.showCustomerProgram
import app.ui.showErpAppCustomerProgram

// The my page's rows and bars as MyPageLambda calls them, with an explicit composer.

object MemberCardComposables {
    /** The member card's programme (route ErpAppCustomerProgram, NavigationCallback's default); RouteComposable 9. The tie of kind 9 to this route is a guess. */
    @JvmStatic
    @Composable
    fun ContentScaffold(navigator: MyPageActions) = showErpAppCustomerProgram(navigator)

    /** A my page row: [icon], [title], a tap runs [onClick]. */
    fun PointBalanceSection(icon: ImageVector, title: String, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.call { MyPageRow(icon, title, onClick) }
}

@Composable
fun MyPageRow(icon: ImageVector, title: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.padding(end = 16.dp))
        Text(title, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The bottom bar of the my page's scaffolds (MyPageLambda kinds 3, 4, 6): the app's bottom bar, as the point history has it. */
object CenteredTopAppBar {
    fun Bar(actions: MyPageActions, composer: Composer, changed: Int) = composer.call { AppBottomBar() }
}

object ScanIconProvider {
    /** The note page (route NoteEvent, ComposableRouteBuilder 11): its title over its text. */
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions, route: NoteEvent) =
        RoutePage(navigator, route.title) { padding -> Text(route.name, Modifier.padding(padding).padding(16.dp)) }

    fun icon(): ImageVector = Icons.Filled.Search
}

object FavoriteIconProvider {
    fun icon(): ImageVector = Icons.Filled.Favorite
}

object LanguageIconProvider {
    fun icon(): ImageVector = Icons.Filled.Settings
}

/** IconGlyphE.Glyph in a scaffold's padding (MyPageLambda kind 5): nothing in the code says what it shows. */
object IconGlyphE {
    /** The member programme (route CustomerProgram, NavigationCallback 23); ComposableRouteBuilder 8. The tie of kind 8 to this route is a guess. */
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = showCustomerProgram(navigator)

    fun Glyph(actions: MyPageActions, modifier: Modifier?, composer: Composer, changed: Int, default: Int) = Unit
}

/** The storefront page in a scaffold's padding (MyPageLambda kind 17), with its own queries. */
object StorefrontScreens {
    fun storefrontScreen(actions: MyPageActions, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        composer.call { with(actions) { app.membercard.ui.storefrontScreen(if (default and 2 != 0) Modifier else modifier!!) } }
}
