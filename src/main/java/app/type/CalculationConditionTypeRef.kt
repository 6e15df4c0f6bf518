package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the CalculationCondition GraphQL type, for the compiled selections.
 */
class CalculationConditionTypeRef {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CalculationCondition").build()
    }
}
