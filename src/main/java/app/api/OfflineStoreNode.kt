/*
 * Models an offline store node whose favorite flag is exposed through FavoriteAware and whose
 * __typename stays a plain string.
 */
package app.api

import app.ids.AnnouncementMasterId
import app.model.FavoriteAware

data class OfflineStoreNode(
    override val __typename: String,
    override val id: AnnouncementMasterId,
    override val isFavorite: Boolean
) : OfflineNode, FavoriteAware {
    override fun toString() =
        "MobileAppResourcePageBlockOfflineStoreNode(__typename=${__typename}, id=$id, isFavorite=$isFavorite)"
}
