/*
 * Viewer holding a PointApplication, used by both the point and setting data roots, and its id is
 * masked when printed.
 */
package app.api

import app.ids.AnnouncementMasterId

data class ViewerAppPoint(
    val id: String,
    val application: PointApplication,
) {
    override fun toString() = "Viewer(id=${AnnouncementMasterId.mask(id)}, application=$application)"
}
