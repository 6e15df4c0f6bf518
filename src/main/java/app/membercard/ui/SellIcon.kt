/*
 * Provides a sell icon that is built on first read as a 24dp vector on a 960-unit viewport and
 * cached in a top-level variable. Also provides a function that turns bytes into a string of two
 * characters per byte, taken from HexDigits.DIGITS.
 */
package app.membercard.ui

import U0.u_2
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import encoding.HexDigits

val Icons.Filled.Sell: ImageVector
    get() {
        // The first read builds the vector and stores it in sellIcon, and every later read returns
        // that instance.
        if (sellIcon != null) {
            return sellIcon!!
        }
        sellIcon = Builder(name = "Sell", defaultWidth = 24.0.dp, defaultHeight = 
                24.0.dp, viewportWidth = 960.0f, viewportHeight = 960.0f).apply {
            path(fill = SolidColor(u_2.c)) {
                // The first subpath is an outer outline with rounded corners. It runs from the
                // corner at (856, 570) through the bottom tip at (513, 880) and the top-left
                // corner near (80, 80), then back to its start.
                moveTo(856.0f, 570.0f)
                lineTo(570.0f, 856.0f)
                quadToRelative(-12.0f, 12.0f, -27.0f, 18.0f)
                reflectiveQuadToRelative(-30.0f, 6.0f)
                reflectiveQuadToRelative(-30.0f, -6.0f)
                reflectiveQuadToRelative(-27.0f, -18.0f)
                lineTo(103.0f, 503.0f)
                quadToRelative(-11.0f, -11.0f, -17.0f, -25.5f)
                reflectiveQuadTo(80.0f, 447.0f)
                verticalLineToRelative(-287.0f)
                quadToRelative(0.0f, -33.0f, 23.5f, -56.5f)
                reflectiveQuadTo(160.0f, 80.0f)
                horizontalLineToRelative(287.0f)
                quadToRelative(16.0f, 0.0f, 31.0f, 6.5f)
                reflectiveQuadToRelative(26.0f, 17.5f)
                lineToRelative(352.0f, 353.0f)
                quadToRelative(12.0f, 12.0f, 17.5f, 27.0f)
                reflectiveQuadToRelative(5.5f, 30.0f)
                reflectiveQuadToRelative(-5.5f, 29.5f)
                reflectiveQuadTo(856.0f, 570.0f)
                // The second subpath is the inner outline, with a square corner at (160, 160) and
                // a diagonal edge, closed at (513, 800).
                moveTo(513.0f, 800.0f)
                lineToRelative(286.0f, -286.0f)
                lineToRelative(-353.0f, -354.0f)
                horizontalLineTo(160.0f)
                verticalLineToRelative(286.0f)
                close()
                // The third subpath is a circle of radius 60 around (260, 260).
                moveTo(260.0f, 320.0f)
                quadToRelative(25.0f, 0.0f, 42.5f, -17.5f)
                reflectiveQuadTo(320.0f, 260.0f)
                reflectiveQuadToRelative(-17.5f, -42.5f)
                reflectiveQuadTo(260.0f, 200.0f)
                reflectiveQuadToRelative(-42.5f, 17.5f)
                reflectiveQuadTo(200.0f, 260.0f)
                reflectiveQuadToRelative(17.5f, 42.5f)
                reflectiveQuadTo(260.0f, 320.0f)
                moveToRelative(220.0f, 160.0f)
            }
        }.build()
        return sellIcon!!
    }

var sellIcon: ImageVector? = null

fun bytesToHex(bytes: ByteArray): String {
    val digits = HexDigits.DIGITS
    val result = CharArray(bytes.size * 2)
    var index = 0
    for (byte in bytes) {
        // Masking to 0..255 first keeps negative bytes from giving negative indices, and the high
        // nibble is written before the low one. Example: byte -1 becomes 255, so both of its
        // characters come from index 15.
        result[index++] = digits[(byte.toInt() and 0xff) shr 4]
        result[index++] = digits[byte.toInt() and 0xf]
    }
    return result.concatToString()
}
