/*
 * Serializable value holding a mobile app's id and its design model, printed as MobileApp(...).
 */
package app.api

import app.ids.AnnouncementMasterId
import kotlinx.serialization.Serializable

@Serializable
data class MobileAppInfo(
    val id: AnnouncementMasterId,
    val design: DesignModel,
) {
    override fun toString(): String = "MobileApp(id=$id, design=$design)"
}
