package app.api

/**
 * The customer's favourite products, favourite product variants and favourite offline stores.
 */
data class FavoriteCustomer(
    val id: String,
    val favoriteProducts: List<FavoriteProduct>,
    val favoriteProductVariants: List<FavoriteProduct>,
    val favoriteOfflineStores: List<FavoriteOfflineStore>,
)
