/*
 * Holds one coupon id, encoded and decoded through OfflineCouponSerializer.
 */
package app.navigation

import app.ids.AnnouncementMasterId
import kotlinx.serialization.Serializable

@Serializable(with = OfflineCouponSerializer::class)
data class OfflineCoupon(
    val couponId: AnnouncementMasterId,
) {
    companion object {
    }
}
