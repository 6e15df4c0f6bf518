package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the SearchProductFilter GraphQL type, for the compiled selections.
 */
class SearchProductFilterConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "SearchProductFilter").build()
    }
}
