package app.util

/** The number in international form: + and the calling code, then the national number without its leading 0. */
fun joinPhoneNumber(dialCode: Int, number: String): String = "+$dialCode${number.trimStart('0')}"
