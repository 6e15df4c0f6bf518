package types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyProduct GraphQL type, for the compiled selections.
 */
class ProductType2 {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyProduct").build()

        /** The productVariantShopifyAPIID argument of ShopifyProduct.isProductRestockPushNotificationRequested. */
        val restockRequestedArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("productVariantShopifyAPIID").build()
    }
}
