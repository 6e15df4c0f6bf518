package app.selections.types

import com.apollographql.apollo.api.EnumType

/**
 * Which system keeps the points (GraphQL enum PointSystemProviderKind). The values are not in the code
 * and follow the backend stand-in.
 */
enum class PointSystemProviderKindType(val rawValue: String) {
    VIP_APP("VIP_APP"),
    ERP_APP("ERP_APP"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val kindType: EnumType = EnumType("PointSystemProviderKind", listOf("VIP_APP", "ERP_APP"))

        /**
         * A value this build does not know reads as UNKNOWN__ instead of failing.
         */
        fun safeValueOf(rawValue: String): PointSystemProviderKindType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
