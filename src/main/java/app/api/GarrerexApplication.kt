package app.api

/**
 * The mobile app as the member card and the my page read it (GarrerexApplication query): the card's settings,
 * the signed-in customer's points and rank (null for a guest), which addons are installed and the my page's customer actions.
 */
data class GarrerexApplication(
    val id: String,
    val memberSettings: MemberSettings,
    val customer: CustomerPoints?,
    val addon: AddonStatus?,
    val myPageCustomerActions: List<FooterTabNode> = emptyList(),
) {
    /** The card's settings, as the storefront page reads them off its mobile app (AssetMobileApp). */
    val memberCard get() = memberSettings.memberCard
    val design get() = memberSettings
}

/** The design settings the member card needs (design, aliased memberSettings). */
data class MemberSettings(
    val id: String,
    val memberCard: MemberCard,
)

/** A customer's approved points, the points expiring within 14 days, and the rank (PointsFields, RankCustomerFields). */
data class CustomerPoints(
    val id: String,
    val erpAppPointsApproved: Double,
    val erpAppPointsExpiring: Double,
    val erpAppCustomerRank: Rank?,
)
