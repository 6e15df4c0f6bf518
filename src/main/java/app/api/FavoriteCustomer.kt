package app.api

/**
 * The customer's favourite products and favourite offline stores.
 */
data class FavoriteCustomer(
    val id: String,
    val favoriteProducts: List<FavoriteProduct>,
    val favoriteOfflineStores: List<FavoriteOfflineStore>,
)
