package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the FooterColor GraphQL type, for the compiled selections.
 */
class FooterColorType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "FooterColor").build()
    }
}
