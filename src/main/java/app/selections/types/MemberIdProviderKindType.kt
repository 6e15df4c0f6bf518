package app.selections.types

import com.apollographql.apollo.api.EnumType

/**
 * Who issues the member id on the member card (GraphQL enum MemberIDProviderKind). The values are not in
 * the code and follow the backend stand-in.
 */
enum class MemberIdProviderKindType(val rawValue: String) {
    SHOPIFY("SHOPIFY"),
    ERP("ERP"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val kindType: EnumType = EnumType("MemberIDProviderKind", listOf("SHOPIFY", "ERP"))

        /**
         * A value this build does not know reads as UNKNOWN__ instead of failing.
         */
        fun safeValueOf(rawValue: String): MemberIdProviderKindType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
