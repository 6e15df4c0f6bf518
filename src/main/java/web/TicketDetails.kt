package web

/** The URL scalar's value, as the models that name it here read it. */
typealias TicketDetails = app.net.TicketDetails
