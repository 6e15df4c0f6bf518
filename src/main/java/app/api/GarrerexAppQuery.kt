/*
 * Apollo query with no variables that fetches, in one request, the viewer, its application, and
 * the mobile app's footer tabs and design settings. Apollo sends the operation using document()
 * and id(). It turns the JSON response into ViewerResponseData through adapter(), and rootField()
 * describes the root of the result. Because the query takes no input, every instance is
 * interchangeable.
 */
package app.api

import app.announcements.query.EmptyListHolder
import app.graphql.adapters2.QueryDefinition
import app.schema.QueryRootFields
import com.apollographql.apollo.api.Adapter
import app.selections.CompiledField
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class GarrerexAppQuery : Query<ViewerResponseData> {
    /**
     * The query spreads three fragments, so each fragment definition later in this string must
     * stay, or the document fails validation. FooterTab is spread twice, once under the mobile
     * app's footer tabs and again under the design. The customer field is aliased, so its response
     * key is customer. merchantSection items are capped at the first 20.
     */
    override fun document(): String = "query GarrerexApp { viewer { id application { id mobileApp { __typename id mode isInstalled customer: customerWithoutStorefrontAPI { id legacyResourceID } ...ShopifyMobileAppFragment ...DesignFragment } } } }  fragment FooterTab on ShopifyDesignFooterTab { id titleEnglish titleJapanese page webNavigationBarItems { nodes { id title url } } designPage { id } resourcePage { id } collection { id shopifyAPIID } product { id shopifyAPIID } icon iconImageURL }  fragment ShopifyMobileAppFragment on ShopifyMobileApp { id footerTabs { nodes { __typename ...FooterTab } } }  fragment DesignFragment on ShopifyMobileApp { id design { id color { primaryColor } product { id taxesIncluded isDisplayVendor isDisplayChannelTalk isShowFavoriteButtonAtProductListPage isDisplayComparedAtPrice isDisplayLowStockAlert isShowDiscountPercentage lowStockThreshold taxesIncluded imageRatio imageRatioWidth imageRatioHeight channelTalkDescription productVariant { id isDisplayImage } } memberCard { id memberIDProviderKind displayMessage isDisplayed isDisplayedCustomerPoint isDisplayedExpiresPoint isDisplayedCustomerRank isDisplayedCustomerPointMultiplier isDisplayedFavorite displayedCustomerRankNameEnglish displayedCustomerRankNameJapanese } point { id pointUnitName pointUnitAbbreviation pointSystemProviderKind } customerProfile { id isDisplayNameKana isDisplayBirthdate isDisplayGender isDisplayPhone } merchantSection { id items(first: 20) { nodes { id title link } } } cart { id isDisplayEstimatedOrderPointEnabled isDisplayReceipt isDisplayNoshi isDisplayNote checkoutAgreement { id markdown isDisplay } } login { id isDisplaySocialLogin } uiConfiguration { id orderReturnExternalURL isAvailableCountriesSelectEnabled isSearchBarDisplayed searchTypes } } designButton { id selectOptionsButtonNameJapanese selectOptionsButtonNameEnglish addToCartButtonTitleJapanese addToCartButtonTitleEnglish } designProductRecommendation { id recommendationTitleJapanese recommendationTitleEnglish } designSignup { id webSignupURL } designLimitCartAddProductVariant { id limit isEnabled } designFavoriteSetting { id isDisplayProductFavorite isDisplayProductFavoriteCount isDisplayOfflineStoreFavorite isDisplayResourcePage productFavoriteDisplayTitleJapan productFavoriteDisplayTitleEnglish offlineStoreFavoriteDisplayTitleJapan offlineStoreFavoriteDisplayTitleEnglish resourcePageDisplayTitleJapan resourcePageDisplayTitleEnglish } footerTabs { nodes { __typename ...FooterTab } } footerColor { backgroundColor iconColor } header { backgroundColor contentColor isColoredIcon } }"

    /**
     * Fixed operation identifier returned to Apollo alongside the document text.
     */
    override fun id(): String = "0c848511c931ebd9a966aebafd900bd7e935efadf2629d17d17785793d1a3a72"

    /**
     * Empty because the document declares no variables, so nothing is written.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // no variables
    }

    /**
     * Wraps QueryDefinition in an object adapter that reads the response data into
     * ViewerResponseData.
     */
    override fun adapter(): Adapter<ViewerResponseData> = QueryDefinition.obj()

    /**
     * Root descriptor named data, typed by QueryRootFields.type, with null and empty lists for its
     * remaining parts.
     */
    override fun rootField(): CompiledField = CompiledField(
        "data",
        QueryRootFields.type,
        null,
        emptyList(),
        emptyList(),
        EmptyListHolder.EMPTY_LIST,
    )

    override fun name(): String = "GarrerexApp"

    /**
     * Any two instances are equal since the query holds no state, and hashCode uses the class hash
     * so equal queries hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == GarrerexAppQuery::class.java

    override fun hashCode(): Int = GarrerexAppQuery::class.hashCode()
}
