package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ErpAppCustomerRank GraphQL type, for the compiled selections.
 */
class ErpAppCustomerRankType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ErpAppCustomerRank").build()
    }
}
