package app.schema

import com.apollographql.apollo.api.CustomScalarType

/**
 * Schema type of the URL GraphQL type, for the compiled selections.
 */
class UrlType {
    companion object {
        val type: CustomScalarType = CustomScalarType("URL", "app.net.TicketDetails")
    }
}
