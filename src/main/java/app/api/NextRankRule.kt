/*
 * Names a rank rule by id and name, with its threshold value.
 */
package app.api

import app.ids.AnnouncementMasterId

data class NextRankRule(
    val id: AnnouncementMasterId,
    val name: String,
    val threshold: Int,
)
