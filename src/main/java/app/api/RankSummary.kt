package app.api

import types.CalculationMethodEnum

/**
 * How far a customer's rank has come, as the storefront page's rank rows (memberCardSection) show it: the points
 * still to earn and earned ([earnPoints]), or the purchase price still to spend and spent ([purchasePrice]); only
 * the one that the rank's calculation method counts is there.
 */
data class RankSummary(val earnPoints: EarnPoints?, val purchasePrice: PurchasePrice?) {
    data class EarnPoints(val remainingPoints: Int, val approvedPoints: Int)

    data class PurchasePrice(val remainingAmount: Int, val purchasedAmount: Int)

    companion object {
        /** The customer's [rank] (erpAppCustomerRank) by its calculation method. */
        fun of(rank: Rank): RankSummary {
            val condition = rank.calculationCondition
            return when (condition.customerRankCalculationRule.calculationMethod) {
                CalculationMethodEnum.EARNED_POINT -> RankSummary(EarnPoints(rank.earnedPointToRankUp, condition.earnedPoint), null)
                CalculationMethodEnum.PURCHASE_PRICE -> RankSummary(null, PurchasePrice(rank.purchasePriceToRankUp, condition.purchasePrice))
                else -> RankSummary(null, null)
            }
        }
    }
}

/** The rank's detail rows have the summary's shape; the backend describes no detail beyond the summary, so none is read. */
typealias RankDetail = RankSummary
