package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ErpAppCustomerHigherRank GraphQL type, for the compiled selections.
 */
class HigherRankTypeRef {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ErpAppCustomerHigherRank").build()
    }
}
