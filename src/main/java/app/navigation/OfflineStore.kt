/*
 * Wraps a single store id; OfflineStoreSerializer handles its serialized form.
 */
package app.navigation

import app.ids.AnnouncementMasterId
import kotlinx.serialization.Serializable

@Serializable(with = OfflineStoreSerializer::class)
data class OfflineStore(
    val offlineStoreId: AnnouncementMasterId,
) {
    companion object {
    }
}
