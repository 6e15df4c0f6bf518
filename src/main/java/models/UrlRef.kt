package models

import app.net.TicketDetails

/** A URL with the Shopify API id of what it points to, when there is one, as UrlRefAdapter reads it. */
data class UrlRef(val id: String?, val url: TicketDetails)
