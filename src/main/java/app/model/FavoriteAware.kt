package app.model

/** A record that the customer can keep as a favourite. */
interface FavoriteAware {
    val isFavorite: Boolean
}
