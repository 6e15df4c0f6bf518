package app.api

/**
 * A resource page block on the favourites page; __typename says which kind of block it is.
 */
data class FavoriteResourcePageBlock(
    val __typename: String,
    val id: String,
    val title: String,
)
