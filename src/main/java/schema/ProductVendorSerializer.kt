package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MobileAppProductRestockPushNotificationRequestCreatePayload GraphQL type (the payload of the
 * restock request, RestockNotificationRequestMutation), for the compiled selections.
 */
class ProductVendorSerializer {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MobileAppProductRestockPushNotificationRequestCreatePayload").build()
    }
}
