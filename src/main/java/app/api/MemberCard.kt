package app.api

import app.selections.types.MemberIdProviderKindType

/**
 * What the member card shows (design.memberCard).
 */
data class MemberCard(
    val id: String,
    val memberIDProviderKind: MemberIdProviderKindType,
    val displayMessage: String,
    val isDisplayed: Boolean,
    val isDisplayedCustomerPoint: Boolean,
    val isDisplayedExpiresPoint: Boolean,
    val isDisplayedCustomerRank: Boolean,
    val isDisplayedCustomerPointMultiplier: Boolean,
    val isDisplayedFavorite: Boolean,
    val displayedCustomerRankNameEnglish: String,
    val displayedCustomerRankNameJapanese: String,
    /** The customer's rank progress that the storefront page's rank rows show on the card (none in design.memberCard). */
    val rankSummary: RankSummary? = null,
    val rankDetail: RankDetail? = null,
)
