package app.schema

import com.apollographql.apollo.api.EnumType

/**
 * What a customer marks as a favourite in this shop (GraphQL enum FavoriteType): whole products or
 * single variants. The raw names are not in the code and follow the backend stand-in.
 */
enum class FavoriteType(val rawValue: String) {
    PRODUCT("PRODUCT"),
    PRODUCT_VARIANT("PRODUCT_VARIANT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("FavoriteType", listOf("PRODUCT", "PRODUCT_VARIANT"))

        /**
         * A value this build does not know reads as UNKNOWN__ instead of failing.
         */
        fun safeValueOf(rawValue: String): FavoriteType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
