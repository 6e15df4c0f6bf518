/*
 * Holds a resource page id and a back-button flag that defaults to true, serialized by
 * ResourcePageSerializer.
 */
package app.navigation

import app.ids.AnnouncementMasterId
import kotlinx.serialization.Serializable

@Serializable(with = ResourcePageSerializer::class)
data class ResourcePage(
    val resourcePageID: AnnouncementMasterId,
    val backButtonEnabled: Boolean = true
) {
    companion object {
    }
}
