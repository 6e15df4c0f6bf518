package app.api

/**
 * Which favourites the favourites page shows, with their titles in Japanese and English.
 */
data class DesignFavoriteSetting(
    val id: String,
    val isDisplayProductFavorite: Boolean,
    val isDisplayProductFavoriteCount: Boolean,
    val isDisplayOfflineStoreFavorite: Boolean,
    val isDisplayResourcePage: Boolean,
    val productFavoriteDisplayTitleJapan: String,
    val productFavoriteDisplayTitleEnglish: String,
    val offlineStoreFavoriteDisplayTitleJapan: String,
    val offlineStoreFavoriteDisplayTitleEnglish: String,
    val resourcePageDisplayTitleJapan: String,
    val resourcePageDisplayTitleEnglish: String,
)
