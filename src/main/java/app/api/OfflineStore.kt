package app.api

import app.ids.AnnouncementMasterId

/**
 * The offline store a favourite mutation returns (OfflineStoreFavoriteButtonFragment).
 */
data class OfflineStore(
    val __typename: String,
    val id: AnnouncementMasterId,
    val isFavorite: Boolean,
)
