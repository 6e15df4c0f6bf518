package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyVIPAppPointLogs GraphQL type, for the compiled selections.
 */
class PointLogsType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyVIPAppPointLogs").build()
    }
}
