package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyCollection GraphQL type, for the compiled selections.
 */
class NodesConnectionType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyCollection").build()
    }
}
