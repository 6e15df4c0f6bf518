package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the InterestCondition GraphQL type, for the compiled selections.
 */
class InterestConditionType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "InterestCondition").build()
    }
}
