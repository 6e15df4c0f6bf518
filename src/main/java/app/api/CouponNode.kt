/*
 * Immutable record of one node with its GraphQL type name, title, description, redeem code and
 * optional end time.
 */
package app.api

import kotlin.time.Instant as DateTime
import app.ids.AnnouncementMasterId

data class CouponNode(
    val __typename: String,
    val id: AnnouncementMasterId,
    val title: String,
    val description: String,
    val redeemCode: String,
    val endsAt: DateTime?,
) {
    override fun toString(): String =
        "Node(__typename=$__typename, id=$id, title=$title, description=$description, redeemCode=$redeemCode, " +
            "endsAt=$endsAt)"
}
