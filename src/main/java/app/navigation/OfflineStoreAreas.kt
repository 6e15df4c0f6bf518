/*
 * Wraps a single brand id, serialized by OfflineStoreAreasSerializer as a required element.
 */
package app.navigation

import app.ids.AnnouncementMasterId
import kotlinx.serialization.Serializable

@Serializable(with = OfflineStoreAreasSerializer::class)
data class OfflineStoreAreas(
    val brandId: AnnouncementMasterId,
) {
    companion object {
    }
}
