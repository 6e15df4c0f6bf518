package app.images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** Painters the image views show while an image loads. */
object ImageResources {
    /** A light grey fill. */
    val placeholder: Painter = ColorPainter(Color(0xFFEEEEEE))
}
