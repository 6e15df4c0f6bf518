package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyCustomerWithoutStorefrontAPI GraphQL type, for the compiled selections.
 */
class CustomerType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyCustomerWithoutStorefrontAPI").build()
    }
}
