package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the SearchProductFilters GraphQL type, for the compiled selections.
 */
class SearchProductFilters {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "SearchProductFilters").build()
    }
}
