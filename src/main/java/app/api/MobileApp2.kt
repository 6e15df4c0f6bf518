/*
 * Holds one mobile app object from a response: its id, mode and install state, an optional
 * customer, and design settings for the footer, buttons, recommendations, sign-up, cart limits,
 * favorites and header.
 */
package app.api

import schema.AppMode
import app.ids.AnnouncementMasterId

/**
 * signUp is another name for design. toString prints the schema name MobileApp rather than
 * MobileApp2 and lists every constructor field, including __typename as received.
 */
data class MobileApp2(
    val __typename: String,
    val id: AnnouncementMasterId,
    val mode: AppMode,
    val isInstalled: Boolean,
    val customer: Customer?,
    val footerTabs: FooterTabs,
    val design: MemberCardStyle,
    val designButton: LocalizedLabels,
    val designProductRecommendation: DesignProductRecommendation,
    val designSignup: DesignSignup,
    val designLimitCartAddProductVariant: DesignLimitCartAddProductVariant,
    val designFavoriteSetting: DesignFavoriteSetting,
    val footerColor: FooterColor,
    val header: ColorModel,
) {
    /** The sign-up form's settings: the design's. */
    val signUp get() = design

    // Uses the schema type name rather than the class name
    override fun toString(): String =
        "MobileApp(__typename=$__typename, id=$id, mode=$mode, isInstalled=$isInstalled, customer=$customer" +
            ", footerTabs=$footerTabs, design=$design, designButton=$designButton" +
            ", designProductRecommendation=$designProductRecommendation, designSignup=$designSignup" +
            ", designLimitCartAddProductVariant=$designLimitCartAddProductVariant" +
            ", designFavoriteSetting=$designFavoriteSetting, footerColor=$footerColor, header=$header)"
}
