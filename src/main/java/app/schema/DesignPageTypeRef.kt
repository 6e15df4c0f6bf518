package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignPage GraphQL type, for the compiled selections.
 */
class DesignPageTypeRef {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignPage").build()
    }
}
