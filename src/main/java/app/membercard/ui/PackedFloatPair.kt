package app.membercard.ui

/**
 * Base class whose string form is the simple name of its runtime class.
 */
abstract class SimpleNamed {
    // Always 2 here; any other value falls back to the default behaviour
    val kind: Int = 2

    /**
     * kind is always 2, so objects of the same class hash alike, consistent with toString.
     */
    override fun hashCode(): Int = when (kind) {
        2 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        // simpleName is null for anonymous classes, so !! throws for an anonymous subclass.
        2 -> this::class.simpleName!!
        else -> super.toString()
    }
}

/**
 * Packs two floats into one long: [first] in the high 32 bits, [second] in the low 32 bits.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask stops sign extension of second's bits from overwriting the high half. Example:
    // packFloats(1f, 2f) = 0x3F80000040000000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Halves both packed components of [packedSize]; the unspecified value has no center.
 */
fun centerOf(packedSize: Long): Long {
    // Both halves hold Float.NaN (0x7FC00000): the unspecified value
    if (packedSize == 0x7FC000007FC00000L) {
        throwUnspecified()
    }
    return offsetOf(
        Float.fromBits((packedSize shr 32).toInt()) / 2.0f,
        Float.fromBits((packedSize and 0xffffffffL).toInt()) / 2.0f
    )
}
