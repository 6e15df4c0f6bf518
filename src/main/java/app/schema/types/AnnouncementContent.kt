package app.schema.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the TextContent GraphQL type, for the compiled selections.
 */
class AnnouncementContent {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "TextContent").build()
    }
}
