package app.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Schema type of the DateTime GraphQL scalar, for the compiled selections.
 */
class DateField {
    companion object {
        val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.time.Instant")
    }
}
