package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MerchantSectionItems GraphQL type, for the compiled selections.
 */
class ItemsType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MerchantSectionItems").build()
    }
}
