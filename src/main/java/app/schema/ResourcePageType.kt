package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ResourcePage GraphQL type, for the compiled selections.
 */
class ResourcePageType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ResourcePage").build()
    }
}
