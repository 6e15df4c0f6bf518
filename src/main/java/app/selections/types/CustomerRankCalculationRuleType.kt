package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the CustomerRankCalculationRule GraphQL type, for the compiled selections.
 */
class CustomerRankCalculationRuleType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CustomerRankCalculationRule").build()
    }
}
