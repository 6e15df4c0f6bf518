package U0

import androidx.compose.ui.graphics.Color

// Obfuscated names of androidx.compose.ui.graphics' colours.
object u_2 {
    /** Color.Black */
    val c = Color.Black
}

/** Color.Red, the tint of the image sections' warning. */
val Color.Companion.e: Color get() = Color.Red
