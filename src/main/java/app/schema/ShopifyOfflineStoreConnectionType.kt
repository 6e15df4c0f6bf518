package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyOfflineStoreConnection GraphQL type, for the compiled selections.
 */
class ShopifyOfflineStoreConnectionType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyOfflineStoreConnection").build()
    }
}
