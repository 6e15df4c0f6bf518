package app.api

import app.ids.AnnouncementMasterId

/**
 * raffle may be null, so callers must check before using it.
 */
data class Product2(
    val id: AnnouncementMasterId,
    val raffle: Raffle?,
) {
    // Uses the schema type name rather than the class name
    override fun toString(): String = "Product(id=$id, raffle=$raffle)"
}
