/*
 * Holds a titled link made of an id, its display title and a url.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.net.TicketDetails

data class TitledLink(
    val id: AnnouncementMasterId,
    val title: String,
    val url: TicketDetails
) {
    override fun toString() = "Node(id=$id, title=$title, url=$url)"
}
