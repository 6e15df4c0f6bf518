package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the FavoriteResourcePageBlocks GraphQL type, for the compiled selections.
 */
class FavoriteResourcePageBlocksType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "FavoriteResourcePageBlocks").build()
    }
}
