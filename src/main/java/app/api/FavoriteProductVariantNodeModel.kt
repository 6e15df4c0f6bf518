package app.api

/**
 * A favourite product variant of `FavoriteProductVariants`: the favourites page reads it as it reads a
 * favourite product (id, shopifyAPIID, title, customerFavoriteCount).
 */
typealias FavoriteProductVariantNodeModel = FavoriteProduct
