package app.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Schema type of the ID GraphQL type, for the compiled selections.
 */
class IdType {
    companion object {
        val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}
