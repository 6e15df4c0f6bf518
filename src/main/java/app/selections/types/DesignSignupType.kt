package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignSignup GraphQL type, for the compiled selections.
 */
class DesignSignupType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignSignup").build()
    }
}
