package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyVIPAppPendingPointLogs GraphQL type, for the compiled selections.
 */
class PendingPointLogsType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyVIPAppPendingPointLogs").build()
    }
}
