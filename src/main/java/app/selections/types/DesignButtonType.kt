package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignButton GraphQL type, for the compiled selections.
 */
class DesignButtonType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignButton").build()
    }
}
