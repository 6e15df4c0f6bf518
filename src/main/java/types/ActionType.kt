package types

import com.apollographql.apollo.api.EnumType

/**
 * Schema type of a my page customer action's action enum (its GraphQL name and values are not in the code), for the compiled selections.
 */
class ActionType {
    companion object {
        val type: EnumType = EnumType("MyPageCustomerActionKind", emptyList())
    }
}
