package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignCart GraphQL type, for the compiled selections.
 */
class CartType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignCart").build()
    }
}
