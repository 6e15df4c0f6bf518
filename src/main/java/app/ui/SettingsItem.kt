package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.dispatch.call
import app.mypage.MyPageActions

/** A settings row: its icon, if any, and its text; a tap runs [onClick]. Called with an explicit composer. */
object SettingsItem {
    /** The language settings (route Localization, NavigationCallback 27); RouteComposable 10. The tie of kind 10 to this route is a guess. */
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = LocalizationScreens.show(navigator)

    operator fun invoke(icon: ImageVector?, text: String, onClick: () -> Unit, composer: Composer, changed: Int) = composer.call {
        invoke(icon, text, onClick)
    }

    /** The row as source code calls it. */
    @Composable
    @JvmName("row")
    operator fun invoke(icon: ImageVector?, text: String, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
            if (icon != null) Icon(icon, null, Modifier.padding(end = 16.dp))
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
