/*
 * Immutable footer tab description: id, Japanese and English titles, action kind, icon kind, and
 * optional icon image and link.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.net.TicketDetails
import types.ActionType
import types.IconType

data class FooterTabNode(
    val id: AnnouncementMasterId,
    val titleJapanese: String,
    val titleEnglish: String,
    val action: ActionType,
    val icon: IconType,
    val iconImageURL: TicketDetails?,
    val url: TicketDetails?,
) {
    override fun toString(): String =
        "Node(id=$id, titleJapanese=$titleJapanese, titleEnglish=$titleEnglish, action=$action, icon=$icon, " +
            "iconImageURL=$iconImageURL, url=$url)"
}
