package app.type

import com.apollographql.apollo.api.UnionType

/**
 * Schema type of the Banner GraphQL type, for the compiled selections.
 */
class NodeListType {
    companion object {
        val type: UnionType = UnionType("Banner")
    }
}
