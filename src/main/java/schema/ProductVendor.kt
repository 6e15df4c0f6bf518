package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MobileAppProductRestockPushNotificationRequestDeletePayload GraphQL type (the payload of the
 * restock request delete, RestockNotificationDeleteMutation), for the compiled selections.
 */
class ProductVendor {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MobileAppProductRestockPushNotificationRequestDeletePayload").build()
    }
}
