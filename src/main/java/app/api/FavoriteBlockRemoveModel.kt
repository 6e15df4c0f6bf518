package app.api

import kotlinx.serialization.Serializable

/**
 * The payload of a resource page block favourite mutation: the page the block stands on, whose blocks
 * say whether the customer keeps each of them, as they are once the mutation has run.
 */
@Serializable
data class FavoriteBlockRemoveModel(val resourcePage: ResourcePage?) {
    @Serializable
    data class ResourcePage(val blocks: Blocks?)

    @Serializable
    data class Blocks(val nodes: List<Block>)

    @Serializable
    data class Block(val __typename: String, val id: String, val isFavorite: Boolean)

    /** Whether the customer keeps each block of the page, by block id. */
    val favorites: Map<String, Boolean> get() = resourcePage?.blocks?.nodes.orEmpty().associate { it.id to it.isFavorite }
}
