package app.navigation

import app.ids.AnnouncementMasterId
import kotlinx.serialization.Serializable

/**
 * Serialized by AnnouncementByMasterIdSerializer. The property itself stays a plain String.
 */
@Serializable(with = AnnouncementByMasterIdSerializer::class)
data class AnnouncementByMasterId(
    val announcementMasterId: String
) {
    // The id is printed in the form of its wrapper type
    override fun toString(): String =
        "AnnouncementByMasterId(announcementMasterId=${AnnouncementMasterId(announcementMasterId)})"
}
