/*
 * One page of favorite product variant nodes together with its page info.
 */
package app.api

data class FavoriteProductVariants(
    val nodes: List<FavoriteProductVariantNodeModel>,
    val pageInfo: PageInfo,
)
