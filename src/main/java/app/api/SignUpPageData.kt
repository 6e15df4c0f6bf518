package app.api

/**
 * The sign-up page reads its policy links as page.content.legal.policies of the settings page's
 * data (SettingPageQuery, the sign-up options request): the viewer's application's mobile app's
 * setting.
 */
val Data.page get() = viewer
val ViewerAppSettings.content get() = application
val SettingsApplication.legal get() = mobileApp
val SettingsMobileApp.policies get() = setting
