package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignLogin GraphQL type, for the compiled selections.
 */
class LoginType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignLogin").build()
    }
}
