/*
 * Holds the FavoriteType that a product favorite setting carries.
 */
package app.api

import app.schema.FavoriteType

data class ProductFavoriteSetting(
    val favoriteType: FavoriteType
)
