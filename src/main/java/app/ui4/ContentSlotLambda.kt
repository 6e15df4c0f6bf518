/*
 * Lambdas that apply a given value around content. The colour lambda provides it to the colour
 * local, and the text-style lambda passes both to c5_2.a.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import x0.A0_2
import x0.c5_2

object ContentSlotLambda {
    val TextStyleContent: @Composable (TextStyle, @Composable () -> Unit) -> Unit =
        { textStyle, content -> c5_2.a(textStyle, content) }

    val ColorContent: @Composable (Color, @Composable () -> Unit) -> Unit =
        { color, content ->
            CompositionLocalProvider(A0_2.a provides color) {
                content()
            }
        }
}
