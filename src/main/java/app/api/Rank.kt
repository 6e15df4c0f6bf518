package app.api

/**
 * A customer's rank (erpAppCustomerRank): what is still needed to rank up, by earned points and by
 * purchase price, and the condition reached so far. RankAdapter reads it.
 */
data class Rank(
    val id: String,
    val earnedPointToRankUp: Int,
    val purchasePriceToRankUp: Int,
    val calculationCondition: CalculationCondition,
    val name: String,
)
