package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyMobileApp GraphQL type, for the compiled selections.
 */
class MobileApp {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyMobileApp").build()
    }
}
