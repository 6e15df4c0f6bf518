package U0

import androidx.compose.ui.graphics.Color

// Obfuscated names of androidx.compose.ui.graphics' colours.
object u_2 {
    /** Color.Black */
    val c = Color.Black
}

/** Color.Red, the tint of the image sections' warning. */
val Color.Companion.e: Color get() = Color.Red

/** GraphicsLayerScope, as the graphics layer's block gets it: g scaleX, i scaleY, q translationX, r translationY. */
typealias N_2 = androidx.compose.ui.graphics.GraphicsLayerScope

fun N_2.g(value: Float) { scaleX = value }

fun N_2.i(value: Float) { scaleY = value }

fun N_2.q(value: Float) { translationX = value }

fun N_2.r(value: Float) { translationY = value }
