/*
 * Pairs an image id with its url, held as TicketDetails.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.net.TicketDetails

data class Image2(
    val id: AnnouncementMasterId,
    val url: TicketDetails
) {
    override fun toString() = "Image(id=$id, url=$url)"
}
