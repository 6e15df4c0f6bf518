package app.api

/**
 * The my-page settings of the app; the settings page offers the account delete request only when
 * isShowRequestDeleteShopifyCustomer is true.
 */
data class MyPageAppSetting(
    val id: String,
    val isShowRequestDeleteShopifyCustomer: Boolean,
) {
    override fun toString() =
        "MyPageAppSetting(id=${wrap(id)}, isShowRequestDeleteShopifyCustomer=$isShowRequestDeleteShopifyCustomer)"
}
