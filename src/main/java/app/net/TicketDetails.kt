package app.net

import kotlinx.serialization.Serializable

/**
 * A value of the URL scalar, kept as the text the server sent.
 */
@JvmInline
@Serializable
value class TicketDetails(val value: String) {
    override fun toString() = value
}
