package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignLimitCartAddProductVariant GraphQL type, for the compiled selections.
 */
class DesignLimitCartType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignLimitCartAddProductVariant").build()
    }
}
