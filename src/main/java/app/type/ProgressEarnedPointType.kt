package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ProgressEarnedPoint GraphQL type, for the compiled selections.
 */
class ProgressEarnedPointType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ProgressEarnedPoint").build()
    }
}
