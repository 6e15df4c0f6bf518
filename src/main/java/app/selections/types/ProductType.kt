package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignProduct GraphQL type, for the compiled selections.
 */
class ProductType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignProduct").build()
    }
}
