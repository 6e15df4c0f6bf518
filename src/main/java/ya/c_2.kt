package ya

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.integer.BigInteger

/**
 * ionspin bignum's BigDecimal under the obfuscated name app/ui/CurrencyInfoRow.kt writes it by, with the members that
 * its inlined float conversion reads by their obfuscated names: a the precision, b the significand, c the exponent,
 * the significand's words (a) and sign (k), and h the library's table of powers of ten as floats.
 */
typealias c_2 = BigDecimal

val c_2.a: Long get() = precision

val c_2.b: BigInteger get() = significand

val c_2.c: Long get() = exponent

val BigInteger.a: ULongArray get() = getBackingArrayCopy()

fun BigInteger.k(): Int = signum()

/** The library keeps the table private: it is read from its field. */
val BigDecimal.Companion.h: FloatArray by lazy {
    BigDecimal::class.java.getDeclaredField("float10pow").apply { isAccessible = true }.get(null) as FloatArray
}
