package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyOfflineStoreBrand GraphQL type, for the compiled selections.
 */
class ShopifyOfflineStoreNodeType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyOfflineStoreBrand").build()
    }
}
