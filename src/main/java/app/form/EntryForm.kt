package app.form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.api.RaffleDeliveryMethod
import app.product.PaymentMethodItem
import app.session.StateOwner
import app.storefront.RaffleVariant

/**
 * A raffle entry being filled in for the product [productShopifyAPIID]: the variant, payment and delivery method chosen,
 * the message of a refused entry, and whether the entry was taken.
 */
class EntryForm(val productShopifyAPIID: String) : StateOwner {
    var variant by mutableStateOf<RaffleVariant?>(null)
    var paymentMethod by mutableStateOf<PaymentMethodItem?>(null)
    var deliveryMethod by mutableStateOf<RaffleDeliveryMethod?>(null)
    var message by mutableStateOf<String?>(null)
    var isSubmitting by mutableStateOf(false)
    var isEntered by mutableStateOf(false)

    /** The chosen payment method's id. */
    override fun id(): String? = paymentMethod?.id
}
