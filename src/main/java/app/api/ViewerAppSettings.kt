/*
 * Viewer pairing an id with a SettingsApplication, and toString masks the id through
 * AnnouncementMasterId.
 */
package app.api

import app.ids.AnnouncementMasterId

data class ViewerAppSettings(
  val id: String,
  val application: SettingsApplication,
) {
    override fun toString() = "Viewer(id=${AnnouncementMasterId.mask(id)}, application=$application)"
}
