package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Query GraphQL type, for the compiled selections.
 */
class QueryRootFields {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Query").build()
    }
}
