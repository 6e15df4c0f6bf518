package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the CustomerDeleteRequest GraphQL type, for the compiled selections.
 */
class CustomerDeleteRequestType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CustomerDeleteRequest").build()
    }
}
