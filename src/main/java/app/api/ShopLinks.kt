package app.api

import app.net.TicketDetails

/**
 * The shop's policy pages as the ShopifyShopLink fragment selects them; a link the shop has not set
 * is null.
 */
data class ShopLinks(
    val __typename: String,
    val id: String,
    val termsOfUse: TicketDetails?,
    val privacyPolicy: TicketDetails?,
    val specifiedCommercialTransactionAct: TicketDetails?,
    val personalDataProtectionPolicy: TicketDetails?,
) {
    override fun toString() =
        "Setting(__typename=$__typename, id=${wrap(id)}, termsOfUse=$termsOfUse, privacyPolicy=$privacyPolicy, " +
            "specifiedCommercialTransactionAct=$specifiedCommercialTransactionAct, personalDataProtectionPolicy=$personalDataProtectionPolicy)"
}
