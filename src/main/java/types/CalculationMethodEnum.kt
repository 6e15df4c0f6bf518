package types

import com.apollographql.apollo.api.EnumType

/**
 * How a customer's rank is calculated (GraphQL enum CalculationMethod): by earned points or by
 * purchase amount, in that order, as MemberRankUpgradeRow reads the ordinal. The values are not in
 * the code and follow the backend stand-in.
 */
enum class CalculationMethodEnum(val rawValue: String) {
    EARNED_POINT("EARNED_POINT"),
    PURCHASE_PRICE("PURCHASE_PRICE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("CalculationMethod", listOf("EARNED_POINT", "PURCHASE_PRICE"))

        /**
         * A value this build does not know reads as UNKNOWN__ instead of failing.
         */
        fun safeValueOf(rawValue: String): CalculationMethodEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
