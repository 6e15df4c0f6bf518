package T0

import androidx.compose.ui.geometry.Offset

// Obfuscated names of androidx.compose.ui.geometry.

/** Offset, boxed; its a is the packed value. */
typealias b_2 = Offset

/** The offset's x and y packed into one Long, as compiled code reads a boxed Offset's field a. */
val Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/** The Offset of a value packed as [a]. */
fun unpackOffset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
