package app.schema

import com.apollographql.apollo.api.EnumType

/**
 * The page a footer tab opens (GraphQL enum PageKind). The order is the one the footer tab navigation
 * switches on; the raw names are not in the code and follow the backend stand-in.
 */
enum class WebPageType(val rawValue: String) {
    WEB("WEB"),
    SEARCH("SEARCH"),
    FAVORITE("FAVORITE"),
    COLLECTION("COLLECTION"),
    CATEGORY("CATEGORY"),
    CART("CART"),
    PRODUCT("PRODUCT"),
    ANNOUNCEMENT("ANNOUNCEMENT"),
    MY_PAGE("MY_PAGE"),
    STAFF_START("STAFF_START"),
    CHAT("CHAT"),
    MEMBER_CARD("MEMBER_CARD"),
    HOME("HOME"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("PageKind", listOf("WEB", "SEARCH", "FAVORITE", "COLLECTION", "CATEGORY", "CART", "PRODUCT", "ANNOUNCEMENT", "MY_PAGE", "STAFF_START", "CHAT", "MEMBER_CARD", "HOME"))

        /**
         * A value this build does not know reads as UNKNOWN__ instead of failing.
         */
        fun safeValueOf(rawValue: String): WebPageType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
