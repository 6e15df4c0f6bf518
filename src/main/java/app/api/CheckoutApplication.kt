package app.api

/** The application with its mobile app's checkout, as the checkout query selects it. */
data class CheckoutApplication(
    val id: String,
    val mobileApp: MobileApp,
) {
    data class MobileApp(val id: String, val checkout: CheckoutSettingInfo)
}
