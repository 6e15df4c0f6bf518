package app.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Schema type of the Int GraphQL type, for the compiled selections.
 */
class IntType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
