package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the WebNavigationBarItem GraphQL type, for the compiled selections.
 */
class NodeListType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "WebNavigationBarItem").build()
    }
}
