package app.api

import app.ids.AnnouncementMasterId

/**
 * An offline store on the favourites page.
 */
data class FavoriteOfflineStore(
    val id: AnnouncementMasterId,
    val name: String,
    val isFavorite: Boolean,
)
