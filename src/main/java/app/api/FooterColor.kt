package app.api

/**
 * The footer bar's colours.
 */
data class FooterColor(
    val backgroundColor: String,
    val iconColor: String,
)
