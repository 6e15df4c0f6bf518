package app.common

/** Colours of the app's design settings. */
object ColorAlpha {
    /** A "#RRGGBB" or "#AARRGGBB" colour as the ARGB value that Compose's Color(Long) takes. */
    fun fromValue(value: String): Long = android.graphics.Color.parseColor(value).toLong() and 0xFFFFFFFFL
}
