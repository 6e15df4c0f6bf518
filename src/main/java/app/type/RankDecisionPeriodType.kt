package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the RankDecisionPeriod GraphQL type, for the compiled selections.
 */
class RankDecisionPeriodType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "RankDecisionPeriod").build()
    }
}
