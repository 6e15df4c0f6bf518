package app.api

/**
 * A product (or product variant) on the favourites page; customerFavoriteCount is how many
 * customers marked it.
 */
data class FavoriteProduct(
    val id: String,
    val shopifyAPIID: String,
    val title: String,
    val customerFavoriteCount: Int,
)
