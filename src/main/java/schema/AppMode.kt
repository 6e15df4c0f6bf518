package schema

import com.apollographql.apollo.api.EnumType

/**
 * The mode of the mobile app (GraphQL enum AppMode). The values are not in the code and follow the
 * backend stand-in.
 */
enum class AppMode(val rawValue: String) {
    PRODUCTION("PRODUCTION"),
    PREVIEW("PREVIEW"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("AppMode", listOf("PRODUCTION", "PREVIEW"))

        /**
         * A value this build does not know reads as UNKNOWN__ instead of failing.
         */
        fun safeValueOf(rawValue: String): AppMode = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
