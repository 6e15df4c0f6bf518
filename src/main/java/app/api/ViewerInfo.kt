/*
 * Immutable pair of the viewer's id and its application model.
 */
package app.api

import ids.AnnouncementMasterId

data class ViewerInfo(
    val id: AnnouncementMasterId,
    val application: ApplicationModel,
) {
    override fun toString(): String = "Viewer(id=$id, application=$application)"
}
