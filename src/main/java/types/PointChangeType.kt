package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ERPAppPointChange GraphQL type, for the compiled selections.
 */
class PointChangeType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ERPAppPointChange").build()
    }
}
