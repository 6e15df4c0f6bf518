package app.api

/**
 * What the cart page shows (design.cart).
 */
data class Cart(
    val id: String,
    val isDisplayEstimatedOrderPointEnabled: Boolean,
    val isDisplayReceipt: Boolean,
    val isDisplayNoshi: Boolean,
    val isDisplayNote: Boolean,
    val checkoutAgreement: CheckoutAgreement,
)
