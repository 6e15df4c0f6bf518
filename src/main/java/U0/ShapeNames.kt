/*
 * Holds Compose's RectangleShape in field a: square corners, no rounding.
 */
package U0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** RectangleShape */
object L_2 {
    val a: Shape = RectangleShape
}
