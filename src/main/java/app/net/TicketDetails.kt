package app.net

/**
 * A value of the URL scalar, kept as the text the server sent.
 */
@JvmInline
value class TicketDetails(val value: String)
