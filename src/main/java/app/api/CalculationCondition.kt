/*
 * Groups earned points and purchase price with the rank calculation rule.
 */
package app.api

data class CalculationCondition(
    val earnedPoint: Int,
    val purchasePrice: Int,
    val customerRankCalculationRule: CustomerRankCalculationRule
)
