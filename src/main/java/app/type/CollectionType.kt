package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Collections GraphQL type, for the compiled selections.
 */
class CollectionType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Collections").build()
    }
}
