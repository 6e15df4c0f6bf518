/*
 * Describes an action with a page target, a PageType icon, and an optional icon image and url.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.net.TicketDetails
import app.schema.PageTarget
import app.schema.PageType
import kotlinx.serialization.Serializable

/**
 * Every field type must itself be serializable for this to compile.
 */
@Serializable
data class RightAction(
    val id: AnnouncementMasterId,
    val page: PageTarget,
    val icon: PageType,
    val iconImageURL: TicketDetails?,
    val url: TicketDetails?
)
