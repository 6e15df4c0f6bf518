package app.api

import types.CalculationMethodEnum

/**
 * The rule a rank is calculated by; calculationMethod picks the rank-up row the member card shows.
 */
data class CustomerRankCalculationRule(
    val id: String,
    val calculationMethod: CalculationMethodEnum,
)
