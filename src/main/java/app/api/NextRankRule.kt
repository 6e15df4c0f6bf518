package app.api

import ids.AnnouncementMasterId

/**
 * threshold is a plain Int; nothing here checks its range.
 */
data class NextRankRule(
    val id: AnnouncementMasterId,
    val name: String,
    val threshold: Int,
)
