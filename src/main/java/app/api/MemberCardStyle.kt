package app.api

/**
 * The app's design settings (design of the GarrerexApp query), read by screens through the mobile
 * app. ShopConfigAdapter builds it with its fields in this order.
 */
data class MemberCardStyle(
    val id: String,
    val color: ColorSetting,
    val product: Product,
    val memberCard: MemberCard,
    val point: PageConfig,
    val customerProfile: CustomerProfile,
    val merchantSection: MerchantSection,
    val cart: Cart,
    val login: LoginSettings,
    val uiConfiguration: UiConfiguration,
) {
    /** The point settings, under the name the my page footer tab reads them by (design.myPage). */
    val myPage get() = point
    /** Which fields the sign-up and profile forms show and check: the customer profile's settings. */
    val signUpFields get() = customerProfile
    val fieldSettings get() = customerProfile
}
