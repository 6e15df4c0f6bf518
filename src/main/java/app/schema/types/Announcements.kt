package app.schema.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Announcements GraphQL type, for the compiled selections.
 */
class Announcements {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Announcements").build()
    }
}
