package app.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignPage GraphQL type, for the compiled selections, with the argument of its headerTabs field.
 */
class DesignPageTypeRef {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignPage").build()

        /**
         * The first argument of DesignPage.headerTabs.
         */
        val headerTabsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
    }
}
