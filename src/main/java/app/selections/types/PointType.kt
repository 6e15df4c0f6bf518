package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignPoint GraphQL type, for the compiled selections.
 */
class PointType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignPoint").build()
    }
}
