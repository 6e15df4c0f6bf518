package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the InterestConditions GraphQL type, for the compiled selections.
 */
class InterestConditionsType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "InterestConditions").build()
    }
}
