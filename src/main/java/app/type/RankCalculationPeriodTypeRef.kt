package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the CustomerRankCalculationPeriod GraphQL type, for the compiled selections.
 */
class RankCalculationPeriodTypeRef {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CustomerRankCalculationPeriod").build()
    }
}
