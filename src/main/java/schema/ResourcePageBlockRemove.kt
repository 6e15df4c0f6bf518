package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MobileAppCustomerFavoriteResourcePageBlockPayload GraphQL type (the payload of the
 * resource page block favourite mutations), for the compiled selections.
 */
class ResourcePageBlockRemove {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MobileAppCustomerFavoriteResourcePageBlockPayload").build()
    }
}
