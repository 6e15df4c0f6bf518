package schema

import com.apollographql.apollo.api.UnionType

/**
 * Schema type of the Block GraphQL type, for the compiled selections.
 */
class DesignPageBlock {
    companion object {
        val type: UnionType = UnionType("Block")
    }
}
