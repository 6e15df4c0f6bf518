package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the CustomerRankCalculationRule GraphQL type, for the compiled selections.
 */
class RankCalculationRuleTypeRef {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CustomerRankCalculationRule").build()
    }
}
