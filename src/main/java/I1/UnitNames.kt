package I1

import androidx.compose.ui.unit.IntSize

// Obfuscated names of androidx.compose.ui.unit.

/** IntSize, boxed; its a is the packed value (width in the high, height in the low 32 bits). */
typealias j_2 = IntSize

val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
