package app.navigation

import kotlinx.serialization.Serializable

/**
 * Serialized by OfflineStoreSerializer, and offlineStoreId is required in every input.
 */
@Serializable(with = OfflineStoreSerializer::class)
data class OfflineStore(
    val offlineStoreId: AnnouncementMasterId,
) {
    companion object {
    }
}
