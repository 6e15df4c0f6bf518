/*
 * Holds a rule id and its multiplier, kept as text rather than a number.
 */
package app.api

import app.ids.AnnouncementMasterId

data class PointMultiplierRule(
    val id: AnnouncementMasterId,
    val multiplier: String
) {
    override fun toString() = "PointMultiplierCustomerRankRule(id=$id, multiplier=$multiplier)"
}
