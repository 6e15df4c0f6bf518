package app.api

/**
 * The customer's favourite products, product variants, offline stores and resource page blocks.
 */
data class FavoriteCustomer(
    val id: String,
    val favoriteProducts: List<FavoriteProduct>,
    val favoriteProductVariants: FavoriteProductVariants,
    val favoriteOfflineStores: List<FavoriteOfflineStore>,
    val favoriteResourcePageBlocks: List<FavoriteResourcePageBlock>,
)
