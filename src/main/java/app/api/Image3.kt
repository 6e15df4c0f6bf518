package app.api

import web.TicketDetails
import ids.AnnouncementMasterId

/**
 * Both fields are required; url is a TicketDetails, not a String.
 */
data class Image3(
    val id: AnnouncementMasterId,
    val url: TicketDetails,
) {
    // Uses the schema type name rather than the class name
    override fun toString(): String = "Image(id=$id, url=$url)"
}
