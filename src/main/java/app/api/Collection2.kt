/*
 * Models a titled collection whose Collectible shopifyId returns shopifyAPIID unchanged, so both
 * give the same string.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.model.Collectible

data class Collection2(
    val id: AnnouncementMasterId,
    val shopifyAPIID: String,
    override val title: String
) : Collectible {
    override fun shopifyId() = shopifyAPIID

    override fun toString() = "Collection(id=$id, shopifyAPIID=$shopifyAPIID, title=$title)"
}
