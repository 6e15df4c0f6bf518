package app.schema.types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledType
import types.CustomerType

/**
 * The argument definitions of the customer's announcements field (after, first, orderBy) and the
 * customer type that holds it, for the compiled selections.
 */
object ArgumentDefinitions {
    val definitionArg = CompiledArgumentDefinition.Builder("after").build()
    val definitionFirstArg = CompiledArgumentDefinition.Builder("first").build()
    val definitionOrderArg = CompiledArgumentDefinition.Builder("orderBy").build()
    val customerType: CompiledType = CustomerType.type
}
