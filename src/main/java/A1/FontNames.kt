package A1

import androidx.compose.ui.text.font.FontWeight

// Obfuscated names of androidx.compose.ui.text.font, as compiled code calls them.

/** FontWeight's companion: W100 ... W900 are a ... i. */
object m_2 {
    val g: FontWeight = FontWeight.W700
}
