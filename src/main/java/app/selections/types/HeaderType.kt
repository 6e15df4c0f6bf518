package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Header GraphQL type, for the compiled selections.
 */
class HeaderType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Header").build()
    }
}
