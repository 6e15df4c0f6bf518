package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the PointMultiplierCustomerRankRule GraphQL type, for the compiled selections.
 */
class PointMultiplierTypeRef {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "PointMultiplierCustomerRankRule").build()
    }
}
