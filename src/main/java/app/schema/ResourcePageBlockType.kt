package app.schema

import com.apollographql.apollo.api.UnionType

/**
 * Schema type of the MobileAppResourcePageBlock GraphQL type, for the compiled selections.
 */
class ResourcePageBlockType {
    companion object {
        val type: UnionType = UnionType("MobileAppResourcePageBlock")
    }
}
