package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignUIConfiguration GraphQL type, for the compiled selections.
 */
class UiConfigurationType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignUIConfiguration").build()
    }
}
