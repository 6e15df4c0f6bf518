/*
 * Pairs a customer id with its approved point count, and toString masks the id.
 */
package app.api

import app.ids.AnnouncementMasterId

data class CustomerApprovedPoint(
    val id: String,
    val approvedPoint: Int,
) {
    override fun toString() = "Customer(id=${AnnouncementMasterId.mask(id)}, approvedPoint=$approvedPoint)"
}
