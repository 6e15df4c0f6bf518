package app.schema.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the PageInfo GraphQL type, for the compiled selections.
 */
class PageInfo {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "PageInfo").build()
    }
}
