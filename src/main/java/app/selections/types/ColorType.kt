package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignColor GraphQL type, for the compiled selections.
 */
class ColorType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignColor").build()
    }
}
