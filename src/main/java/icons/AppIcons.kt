package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons, as the image sections call them. */
object AppIcons {
    fun warning(): ImageVector = Icons.Filled.Warning
}
