/*
 * Provides a search icon that is built on first read as a 24dp vector on a 960-unit viewport and
 * kept in a top-level variable. Also provides a function that copies a string into a new array one
 * character at a time.
 */
package app.membercard.ui

import U0.u_2
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.Filled.Search: ImageVector
    get() {
        // Once the icon is built, every read returns the same instance while searchIcon stays
        // non-null.
        if (searchIcon != null) {
            return searchIcon!!
        }
        searchIcon = Builder(name = "Search", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 960.0f, viewportHeight = 960.0f).apply {
            // The first subpath is an outline of radius 260 around (380, 380) joined to a handle
            // that reaches (784, 840). The second subpath is a circle of radius 180 around the
            // same centre.
            path(fill = SolidColor(u_2.c)) {
                moveTo(784.0f, 840.0f)
                lineTo(532.0f, 588.0f)
                quadToRelative(-30.0f, 24.0f, -69.0f, 38.0f)
                reflectiveQuadToRelative(-83.0f, 14.0f)
                quadToRelative(-109.0f, 0.0f, -184.5f, -75.5f)
                reflectiveQuadTo(120.0f, 380.0f)
                reflectiveQuadToRelative(75.5f, -184.5f)
                reflectiveQuadTo(380.0f, 120.0f)
                reflectiveQuadToRelative(184.5f, 75.5f)
                reflectiveQuadTo(640.0f, 380.0f)
                quadToRelative(0.0f, 44.0f, -14.0f, 83.0f)
                reflectiveQuadToRelative(-38.0f, 69.0f)
                lineToRelative(252.0f, 252.0f)
                close()
                moveTo(380.0f, 560.0f)
                quadToRelative(75.0f, 0.0f, 127.5f, -52.5f)
                reflectiveQuadTo(560.0f, 380.0f)
                reflectiveQuadToRelative(-52.5f, -127.5f)
                reflectiveQuadTo(380.0f, 200.0f)
                reflectiveQuadToRelative(-127.5f, 52.5f)
                reflectiveQuadTo(200.0f, 380.0f)
                reflectiveQuadToRelative(52.5f, 127.5f)
                reflectiveQuadTo(380.0f, 560.0f)
            }
        }.build()
        return searchIcon!!
    }

var searchIcon: ImageVector? = null

/**
 * Each index is copied in order, so the array has the string's length, and an empty string gives
 * an empty array.
 */
fun String.toCharArrayCopy(): CharArray {
    val length = length
    val chars = CharArray(length)
    for (i in 0 until length) {
        chars[i] = this[i]
    }
    return chars
}
