package app.ui

import app.ui.theme.AppColors

/** The colours of the current theme: the app's colours. */
object ColorTheme {
    fun current(): AppColors = AppColors
}
