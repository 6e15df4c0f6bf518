package app.api

/**
 * What the settings page reads of the mobile app: the signed-in customer (null for a guest), the
 * shop's policy links and whether the account delete request is offered.
 */
data class SettingsMobileApp(
    val id: String,
    val customer: DeleteRequestCustomer?,
    val setting: ShopLinks,
    val myPageAppSetting: MyPageAppSetting,
) {
    override fun toString() =
        "MobileApp(id=${wrap(id)}, customer=$customer, setting=$setting, myPageAppSetting=$myPageAppSetting)"
}
