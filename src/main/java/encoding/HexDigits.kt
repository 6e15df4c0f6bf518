package encoding

/** The sixteen hexadecimal digits, lowercase, indexed by nibble. */
object HexDigits {
    val DIGITS = "0123456789abcdef".toCharArray()
}
