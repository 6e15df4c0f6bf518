package g6

import androidx.compose.ui.graphics.Color

/** The app's text keys under their obfuscated name. */
typealias e_2 = app.strings.MyPageItemKey

/** The app's colours: a = the background of a price row. */
object c_2 {
    val a: Long = Color(0xFFF5F5F5).value.toLong()
}
