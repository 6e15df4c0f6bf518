package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the RankReflectionTimingNextPeriod GraphQL type, for the compiled selections.
 */
class RankReflectionTimingNextPeriodType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "RankReflectionTimingNextPeriod").build()
    }
}
