package app.selections.types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Design GraphQL type, for the compiled selections, with the argument of its page field.
 */
class DesignType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Design").build()

        /**
         * The id argument of Design.page.
         */
        val pageArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()
    }
}
