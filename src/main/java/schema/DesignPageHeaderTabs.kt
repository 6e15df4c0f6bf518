package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the HeaderTabs GraphQL type, for the compiled selections.
 */
class DesignPageHeaderTabs {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "HeaderTabs").build()
    }
}
