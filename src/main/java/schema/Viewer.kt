package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Viewer GraphQL type, for the compiled selections.
 */
class Viewer {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Viewer").build()
    }
}
