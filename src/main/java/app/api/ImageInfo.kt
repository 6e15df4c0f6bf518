/*
 * Immutable pair of an image's id and its URL, printed as Image(...).
 */
package app.api

import ids.AnnouncementMasterId
import tickets.TicketDetails

data class ImageInfo(
    val id: AnnouncementMasterId,
    val url: TicketDetails,
) {
    override fun toString(): String = "Image(id=$id, url=$url)"
}
