package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the RequestDeleteShopifyCustomerPayload GraphQL type, for the compiled selections.
 */
class RequestDeleteCustomerPayloadType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "RequestDeleteShopifyCustomerPayload").build()
    }
}
