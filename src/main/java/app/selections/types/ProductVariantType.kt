package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignProductVariant GraphQL type, for the compiled selections.
 */
class ProductVariantType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignProductVariant").build()
    }
}
