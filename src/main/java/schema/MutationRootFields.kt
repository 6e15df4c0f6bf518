package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Mutation GraphQL type, for the compiled selections.
 */
class MutationRootFields {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
    }
}
