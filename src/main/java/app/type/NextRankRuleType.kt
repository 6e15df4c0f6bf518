package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the CustomerRankRule GraphQL type, for the compiled selections.
 */
class NextRankRuleType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CustomerRankRule").build()
    }
}
