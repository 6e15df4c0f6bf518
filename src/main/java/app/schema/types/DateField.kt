package app.schema.types

import com.apollographql.apollo.api.CustomScalarType

/**
 * Schema type of the DateTime GraphQL scalar (an ISO-8601 instant), for the compiled selections.
 */
class DateField {
    companion object {
        val type: CustomScalarType = CustomScalarType("DateTime", "kotlinx.datetime.Instant")
    }
}
