/*
 * Records whether the ticket and QR code promotion add-ons are installed for one id.
 */
package app.api

import app.ids.AnnouncementMasterId

data class AddonStatus(
    val id: AnnouncementMasterId,
    val isTicketInstalled: Boolean,
    val isQRCodePromotionInstalled: Boolean
) {
    override fun toString() =
        "Addon(id=$id, isTicketInstalled=$isTicketInstalled, isQRCodePromotionInstalled=$isQRCodePromotionInstalled)"
}
