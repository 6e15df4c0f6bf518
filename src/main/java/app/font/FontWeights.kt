package app.font

import androidx.compose.ui.text.font.FontWeight

/** The app's font weights. */
object FontWeights {
    /** Titles of list rows. */
    val emphasized = FontWeight.Bold
}
