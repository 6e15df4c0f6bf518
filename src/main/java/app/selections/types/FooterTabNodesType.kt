package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyDesignFooterTab GraphQL type, for the compiled selections.
 */
class FooterTabNodesType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyDesignFooterTab").build()
    }
}
