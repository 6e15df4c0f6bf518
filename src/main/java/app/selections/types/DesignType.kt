package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Design GraphQL type, for the compiled selections.
 */
class DesignType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Design").build()
    }
}
