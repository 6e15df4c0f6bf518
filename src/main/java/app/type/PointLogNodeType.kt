package app.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Schema type of the ShopifyVIPAppPointLog GraphQL type, for the compiled selections.
 */
class PointLogNodeType {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(name = "ShopifyVIPAppPointLog").build()
    }
}
