package app.util

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** The divider drawn after a row of the lazy lists. */
@Composable
fun ActionButton() {
    HorizontalDivider()
}
