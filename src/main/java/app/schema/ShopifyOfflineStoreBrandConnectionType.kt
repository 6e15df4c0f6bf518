package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyOfflineStoreBrandConnection GraphQL type, for the compiled selections.
 */
class ShopifyOfflineStoreBrandConnectionType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyOfflineStoreBrandConnection").build()
    }
}
