package L5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The information icon of the subtotal row's button. */
object y_2 {
    val b: @Composable () -> Unit = { Icon(Icons.Outlined.Info, contentDescription = null) }
}
