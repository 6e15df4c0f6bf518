/*
 * Links a mobile app id to its product, and toString masks the id.
 */
package app.api

import app.ids.AnnouncementMasterId

data class MobileAppProduct(
    val id: String,
    val product: AppProduct
) {
    override fun toString() = "MobileApp(id=${AnnouncementMasterId.mask(id)}, product=$product)"
}
