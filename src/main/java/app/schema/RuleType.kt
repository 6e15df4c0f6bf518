package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the SegmentRule GraphQL type, for the compiled selections.
 */
class RuleType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "SegmentRule").build()
    }
}
