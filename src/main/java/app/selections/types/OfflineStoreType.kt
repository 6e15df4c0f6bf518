package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyOfflineStore GraphQL type, for the compiled selections.
 */
class OfflineStoreType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyOfflineStore").build()
    }
}
