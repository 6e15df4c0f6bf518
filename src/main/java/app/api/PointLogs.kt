package app.api

import kotlin.time.Instant

/** A point log of the customer's ledger (PointLogSummaryFragment): expiresAt is its displayExpiredAt. */
data class PointLogDetails(
    val title: String,
    val date: Instant,
    val amount: Int,
    val expired: Boolean,
    val expiresAt: Instant?,
)

/** Points of an order that are not approved yet (ShopifyVIPAppPointAddOrderPendingLog). */
data class PendingLog(
    val title: String,
    val date: Instant,
    val amount: Int,
)
