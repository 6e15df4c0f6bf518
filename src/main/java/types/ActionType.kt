package types

import com.apollographql.apollo.api.EnumType

/**
 * What a my page customer action does (GraphQL enum MyPageCustomerActionKind), in the order of the routes that
 * ActionLambda kind 17 sends for its ordinal. The values' names are not in the code and follow the backend stand-in.
 */
enum class ActionType(val rawValue: String) {
    ACCOUNT("ACCOUNT"),
    SIGN_UP("SIGN_UP"),
    ORDERS("ORDERS"),
    NOTE("NOTE"),
    FAVORITE("FAVORITE"),
    SETTING("SETTING"),
    URL("URL"),
    NONE("NONE");

    companion object {
        val type: EnumType = EnumType("MyPageCustomerActionKind", entries.map { it.rawValue })

        fun safeValueOf(rawValue: String): ActionType = entries.find { it.rawValue == rawValue } ?: NONE
    }
}
