package app.api

import app.net.TicketDetails

/**
 * One link of the merchant section.
 */
data class MerchantSectionItem(
    val id: String,
    val title: String,
    val link: TicketDetails,
)
