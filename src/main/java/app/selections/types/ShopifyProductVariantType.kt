package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyProductVariant GraphQL type, for the compiled selections.
 */
class ShopifyProductVariantType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyProductVariant").build()
    }
}
