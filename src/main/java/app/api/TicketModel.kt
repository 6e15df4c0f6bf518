package app.api

import kotlin.time.Instant

/**
 * One of the customer's tickets, as the ticket row shows it: the product's image, the name and the validity
 * ([startAt] to [endAt], or expired).
 */
data class TicketModel(
    val ticketId: String,
    val name: String,
    val product: TicketProduct,
    val startAt: Instant,
    val endAt: Instant,
    val isExpired: Boolean,
) {
    /** The product the ticket is for; the row shows its image. */
    data class TicketProduct(val image: TicketImage)

    data class TicketImage(val url: String)
}
