package app.ui.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

/** What an image shows while it loads: a plain grey square. */
object ImagePlaceholders {
    val loading = ColorPainter(Color(0xFFE0E0E0))
}
