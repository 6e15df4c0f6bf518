package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MerchantSectionItem GraphQL type, for the compiled selections.
 */
class NodesType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MerchantSectionItem").build()
    }
}
