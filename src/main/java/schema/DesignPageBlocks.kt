package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Blocks GraphQL type, for the compiled selections.
 */
class DesignPageBlocks {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Blocks").build()
    }
}
