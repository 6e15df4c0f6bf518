/*
 * Viewer for checkout data, pairing an id with a CheckoutApplication, and toString masks the id.
 */
package app.api

import app.ids.AnnouncementMasterId

data class ViewerAppCheckout(
    val id: String,
    val application: CheckoutApplication,
) {
    override fun toString() = "Viewer(id=${AnnouncementMasterId.mask(id)}, application=$application)"
}
