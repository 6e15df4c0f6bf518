package app.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Schema type of the Boolean GraphQL type, for the compiled selections.
 */
class BooleanType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
