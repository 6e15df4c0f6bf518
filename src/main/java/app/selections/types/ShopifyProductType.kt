package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyProduct GraphQL type, for the compiled selections.
 */
class ShopifyProductType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyProduct").build()
    }
}
