package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyOfflineStoreArea GraphQL type, for the compiled selections.
 */
class AreaType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyOfflineStoreArea").build()
    }
}
