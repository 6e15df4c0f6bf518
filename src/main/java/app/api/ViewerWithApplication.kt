/*
 * Viewer pairing an id with an ApplicationWithAsset. toString masks this id, and the application's
 * own toString masks its own id.
 */
package app.api

import app.ids.AnnouncementMasterId

data class ViewerWithApplication(
  val id: String,
  val application: ApplicationWithAsset,
) {
    override fun toString() = "Viewer(id=${AnnouncementMasterId.mask(id)}, application=$application)"
}
