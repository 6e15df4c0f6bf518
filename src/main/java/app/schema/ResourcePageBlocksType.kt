package app.schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ResourcePageBlocks GraphQL type, for the compiled selections.
 */
class ResourcePageBlocksType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ResourcePageBlocks").build()
    }
}
