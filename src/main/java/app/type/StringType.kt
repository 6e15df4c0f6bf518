package app.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Schema type of the String GraphQL type, for the compiled selections.
 */
class StringType {
    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
