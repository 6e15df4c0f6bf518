package app.api

import web.TicketDetails

/**
 * redirectURL may be null, so callers must check before using it.
 */
data class MultipassRedirectUrlCreate(
    val redirectURL: TicketDetails?,
) {
    // Uses the schema type name rather than the class name
    override fun toString(): String = "MobileAppMultipassRedirectURLCreate(redirectURL=$redirectURL)"
}
