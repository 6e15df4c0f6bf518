/*
 * Immutable snapshot of rank progress: type name, id, optional earned-point and purchase-price
 * progress, and the current rank rule.
 */
package app.api

import app.ids.AnnouncementMasterId

data class RankReflectionTiming(
    val __typename: String,
    val id: AnnouncementMasterId,
    val progressEarnedPoint: ProgressPoint?,
    val progressPurchasePrice: ProgressPurchase?,
    val currentRankRule: RankRule,
) {
    override fun toString(): String =
        "RankReflectionTimingImmediate(__typename=$__typename, id=$id, progressEarnedPoint=$progressEarnedPoint, " +
            "progressPurchasePrice=$progressPurchasePrice, currentRankRule=$currentRankRule)"
}
