package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyOfflineStoreAreaConnection GraphQL type, for the compiled selections.
 */
class ShopifyOfflineStoreAreaConnectionType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyOfflineStoreAreaConnection").build()
    }
}
