package app.ui

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** The two floats packed in a Long (Compose UI's ui-util), as roundPackedSize reads them. */
object Vector2 {
    fun x(packed: Long): Float = unpackFloat1(packed)

    fun y(packed: Long): Float = unpackFloat2(packed)
}
