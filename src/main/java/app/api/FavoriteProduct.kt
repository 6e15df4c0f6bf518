package app.api

/**
 * A product on the favourites page; customerFavoriteCount is how many customers marked it.
 */
data class FavoriteProduct(
    val id: String,
    val shopifyAPIID: String,
    val title: String,
    val customerFavoriteCount: Int,
)
