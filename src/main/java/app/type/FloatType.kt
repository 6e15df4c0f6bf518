package app.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Schema type of the Float GraphQL type, for the compiled selections.
 */
class FloatType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
    }
}
