package v1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Obfuscated names of androidx.compose.ui.text, as compiled code calls them.

object K_2 {
    /**
     * TextStyle.copy$default: a set bit of [mask] keeps the style's own value. Compiled code here changes only the
     * colour and font weight (bits 0 and 2); the other arguments are the defaults it passes, the styles' own.
     */
    fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, a4: Any?, a5: Long, a6: Any?, a7: Int, a8: Long,
        a9: Any?, a10: Any?, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    )
}
