package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyVIPAppPointAddOrderPendingLog GraphQL type, for the compiled selections.
 */
class PendingPointLogNodeType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyVIPAppPointAddOrderPendingLog").build()
    }
}
