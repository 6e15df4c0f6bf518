package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the VipAppPoint GraphQL type (the VIP app's point settings), for the compiled selections.
 */
class PointType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "VipAppPoint").build()
    }
}
