package app.navigation

import kotlinx.serialization.Serializable

/** Route of RouteComposable kind 3 (TicketIconProvider.show): one of the customer's tickets, by its id. */
@Serializable
data class TicketData(val ticketId: String)
