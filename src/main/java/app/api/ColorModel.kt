package app.api

/**
 * The header bar's colours (header); isColoredIcon tints its icons with contentColor.
 */
data class ColorModel(
    val backgroundColor: String,
    val contentColor: String,
    val isColoredIcon: Boolean,
)
