package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the RankReflectionTimingImmediate GraphQL type, for the compiled selections.
 */
class RankReflectionTimingImmediateType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "RankReflectionTimingImmediate").build()
    }
}
