package app.api

/**
 * The app's colours. value is the primary colour (primaryColor).
 */
data class ColorSetting(
    val value: String,
)
