package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the WebNavigationBarItems GraphQL type, for the compiled selections.
 */
class WebNavigationBarItemsType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "WebNavigationBarItems").build()
    }
}
