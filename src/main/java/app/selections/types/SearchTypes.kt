package app.selections.types

import com.apollographql.apollo.api.EnumType

/**
 * What the search bar searches (GraphQL enum SearchType). The values are not in the code and follow the
 * backend stand-in.
 */
enum class SearchTypes(val rawValue: String) {
    PRODUCT("PRODUCT"),
    COLLECTION("COLLECTION"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val searchType: EnumType = EnumType("SearchType", listOf("PRODUCT", "COLLECTION"))

        /**
         * A value this build does not know reads as UNKNOWN__ instead of failing.
         */
        fun safeValueOf(rawValue: String): SearchTypes = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
