package types

import com.apollographql.apollo.api.EnumType

/**
 * The icon of a footer tab (GraphQL enum FooterTabIcon). The values are not in the code and follow the
 * backend stand-in.
 */
enum class IconType(val rawValue: String) {
    HOME("HOME"),
    SEARCH("SEARCH"),
    FAVORITE("FAVORITE"),
    CART("CART"),
    ANNOUNCEMENT("ANNOUNCEMENT"),
    MY_PAGE("MY_PAGE"),
    MEMBER_CARD("MEMBER_CARD"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("FooterTabIcon", listOf("HOME", "SEARCH", "FAVORITE", "CART", "ANNOUNCEMENT", "MY_PAGE", "MEMBER_CARD"))

        /**
         * A value this build does not know reads as UNKNOWN__ instead of failing.
         */
        fun safeValueOf(rawValue: String): IconType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
