package app.membercard.ui

import pe.b_2

/**
 * Calculates the 64-bit packed Float representation of the [x] and [y] values.
 *
 * This functions creates a packed 64-bit Long value from the two specified Float values.
 * The upper 32 bits represent the bits of [x], and the lower 32 bits represent the bits of [y].
 *
 * @param x The first Float value.
 * @param y The second Float value.
 * @return The resulting 64-bit packed Long value.
 */
fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

fun createEnumEntries(entries: Array<out Enum<*>>): b_2 = b_2(entries)

// True when neither packed float has an all-ones exponent (infinite or NaN).
fun areBothFinite(packedValue: Long): Boolean {
    // The xor zeroes a half exactly when its exponent is all ones. Subtracting 0x0000000100000001
    // then borrows into that half's top bit, which the last mask picks up.
    val exponentBits = (packedValue and 0x7f8000007f800000L) xor 0x7f8000007f800000L
    return (exponentBits.inv() and (exponentBits - 4294967297L) and -0x7fffffff80000000L) == 0L
}

/**
 * Both sign bits are cleared, then the value must equal 0x7fc000007fc00000 exactly, so a pair with
 * any other NaN payload does not match.
 */
fun isNotNaNPair(packedValue: Long): Boolean =
    (packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L

fun isNaNPair(packedValue: Long): Boolean =
    (packedValue and 0x7fffffff7fffffffL) == 9205357640488583168L
