package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignCustomerProfile GraphQL type, for the compiled selections.
 */
class CustomerProfileType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignCustomerProfile").build()
    }
}
