package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Application GraphQL type, for the compiled selections.
 */
class Application2 {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Application").build()
    }
}
