package app.api

import ids.AnnouncementMasterId

/**
 * Both id and application are required; neither may be null here.
 */
data class Viewer2(
    val id: AnnouncementMasterId,
    val application: Application,
) {
    // Uses the schema type name rather than the class name
    override fun toString(): String = "Viewer(id=$id, application=$application)"
}
