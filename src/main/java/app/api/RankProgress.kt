package app.api

import app.ids.AnnouncementMasterId
import kotlin.time.Instant

/** A rank rule as a timing or a progress names it (currentRankRule, rankRule): its id and name. */
data class RankRule(val id: AnnouncementMasterId, val name: String)

/** The period whose earnings decide the rank (rankDecisionPeriod). */
data class RankDecisionPeriod(val start: Instant, val end: Instant)

/**
 * The customer's progress by earned points (progressEarnedPoint): the points of the period, with the pending ones, what
 * is left to the next rank, that rank's rule, the period and when the rank it gives is reflected.
 */
data class ProgressPoint(
    val earnedPoint: Double,
    val earnedPointIncludingPending: Double,
    val earnedPointToNextRank: Double,
    val nextRankRule: NextRankRule?,
    val rankDecisionPeriod: RankDecisionPeriod?,
    val rankReflectionDate: Instant?,
)

/** The customer's progress by purchase price (progressPurchasePrice), as [ProgressPoint]. */
data class ProgressPurchase(
    val purchasePrice: Double,
    val purchasePriceIncludingPending: Double,
    val purchasePriceToNextRank: Double,
    val nextRankRule: NextRankRule?,
    val rankDecisionPeriod: RankDecisionPeriod?,
    val rankReflectionDate: Instant?,
)

/** The application of the approved-point data (ViewerAppPoint): its mobile app's customer. */
data class PointApplication(val id: String, val mobileApp: PointMobileApp)

data class PointMobileApp(val id: String, val customer: CustomerApprovedPoint?)
