package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Customer GraphQL type, for the compiled selections.
 */
class StorefrontCustomerType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Customer").build()
    }
}
