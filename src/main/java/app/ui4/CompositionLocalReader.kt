/*
 * Composable getters that read the current text style and colour from two composition locals.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import x0.A0_2
import x0.c5_2

object CompositionLocalReader {
    val TextStyleLocal: @Composable () -> TextStyle = { c5_2.a.current }

    val ColorLocal: @Composable () -> Color = { A0_2.a.current }
}
