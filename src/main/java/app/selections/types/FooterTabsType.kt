package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the FooterTabs GraphQL type, for the compiled selections.
 */
class FooterTabsType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "FooterTabs").build()
    }
}
