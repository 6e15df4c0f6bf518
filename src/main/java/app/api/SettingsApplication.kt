package app.api

/**
 * The application of the settings page; mobileApp may be null.
 */
data class SettingsApplication(
    val id: String,
    val mobileApp: SettingsMobileApp?,
) {
    override fun toString() = "Application(id=${wrap(id)}, mobileApp=$mobileApp)"
}
