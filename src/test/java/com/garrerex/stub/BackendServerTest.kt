/*
 * Checks BackendServer over real HTTP. Each test posts a JSON body with operationName, variables
 * and query, then reads the JSON answer. For mutations it also reads the server's mutable store.
 * JUnit builds a new instance for each test, so every test gets its own freshly started server,
 * stopped again after the test. Two path helpers named at walk the data: one over parsed kotlinx
 * JSON answers, and one over the store's plain maps and lists. The tests cover guest and token
 * reads, writes, cursor paging and a page looked up by id.
 */
package com.garrerex.stub

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class BackendServerTest {
    /**
     * A field initializer, so the server starts anew for each test and its store holds the seeded
     * data every time.
     */
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /** POSTs an Apollo-style body `{operationName, variables, query}` and returns the answer. */
    private fun post(operationName: String, query: String, variables: JsonObject = JsonObject(emptyMap()), token: String? = null): JsonObject {
        // variables defaults to an empty object, so a query without variables still sends the key.
        val body = JsonObject(mapOf("operationName" to JsonPrimitive(operationName), "variables" to variables, "query" to JsonPrimitive(query)))
        val request = HttpRequest.newBuilder(URI(server.url)).header("Content-Type", "application/json")
            .apply { if (token != null) header(BackendServer.TOKEN_HEADER, token) }
            .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build()
        val response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString())
        // Errors still come back with status 200: the guest mutation call below expects an errors
        // entry, yet passes through this check.
        assertEquals(200, response.statusCode())
        return Json.parseToJsonElement(response.body()).jsonObject
    }

    /**
     * Each step calls jsonObject and getValue, so a missing key throws NoSuchElementException
     * naming the key, while a present JSON null comes back as JsonNull; for example at("data",
     * "viewer") gives answer["data"]["viewer"].
     */
    private fun JsonElement.at(vararg path: String): JsonElement = path.fold(this) { e, key -> e.jsonObject.getValue(key) }

    @Test
    fun garrerexAppAnswersTheFooterTabsForAGuest() {
        // No token: this reads the app the way a guest does.
        val answer = post("GarrerexApp", GARREREX_APP)
        assertNull(answer["errors"])
        val mobileApp = answer.at("data", "viewer", "application", "mobileApp")
        val tabs = mobileApp.at("footerTabs", "nodes").jsonArray
        // The stored footer tabs come back in their stored order, ten of them, one per page kind.
        assertEquals(listOf("HOME", "FAVORITE", "ANNOUNCEMENT", "STAFF_START", "CART", "CHAT", "MY_PAGE", "MEMBER_CARD", "SEARCH", "CATEGORY"), tabs.map { it.at("page").jsonPrimitive.content })
        // __typename is answered because the document requests it on each footerTabs node.
        assertEquals("ShopifyDesignFooterTab", tabs[0].at("__typename").jsonPrimitive.content)
        // For a guest, customer is present as JSON null, not missing, so at does not throw here.
        assertEquals(JsonNull, mobileApp.at("customer"))
    }

    @Test
    fun garrerexAppAnswersTheCustomerForItsToken() {
        // token-customer-1 selects the stored customer whose legacyResourceID is 7001.
        val answer = post("GarrerexApp", GARREREX_APP, token = "token-customer-1")
        assertNull(answer["errors"])
        assertEquals("7001", answer.at("data", "viewer", "application", "mobileApp", "customer", "legacyResourceID").jsonPrimitive.content)
    }

    @Test
    fun settingAndFavoritePagesAnswerFromTheStore() {
        val setting = post("GarrerexSettingPage", SETTING_PAGE, token = "token-customer-1")
        assertNull(setting["errors"])
        val mobileApp = setting.at("data", "viewer", "application", "mobileApp")
        // The same customer, 7001, in its global id form.
        assertEquals("gid://shopify/Customer/7001", mobileApp.at("customer", "shopifyAPIID").jsonPrimitive.content)
        // Null here means the customer has no pending delete request.
        assertEquals(JsonNull, mobileApp.at("customer", "customerDeleteRequest"))
        assertEquals("ShopifyMobileAppSetting", mobileApp.at("setting", "__typename").jsonPrimitive.content)
        // Sent without a token; this document asks nothing of a customer.
        val favorite = post("GarrerexFavoritePage", FAVORITE_PAGE)
        assertNull(favorite["errors"])
        assertEquals("PRODUCT", favorite.at("data", "viewer", "application", "mobileApp", "productFavoriteSetting", "favoriteType").jsonPrimitive.content)
    }

    @Test
    fun mutationsChangeTheStore() {
        val input = JsonObject(mapOf("input" to JsonObject(mapOf("offlineStoreID" to JsonPrimitive("offline-store-2")))))
        // The same mutation as a guest must answer with errors; the list checked below holding a
        // single id shows that the guest call stored nothing.
        assertNotNull(post("AddShopifyCustomerFavoriteOfflineStore", ADD_FAVORITE_OFFLINE_STORE, input)["errors"])
        val added = post("AddShopifyCustomerFavoriteOfflineStore", ADD_FAVORITE_OFFLINE_STORE, input, token = "token-customer-1")
        assertNull(added["errors"])
        val offlineStore = added.at("data", "addShopifyCustomerFavoriteOfflineStore", "offlineStore")
        assertEquals("ShopifyOfflineStore", offlineStore.at("__typename").jsonPrimitive.content)
        assertEquals(true, offlineStore.at("isFavorite").jsonPrimitive.boolean)
        // Index 0 is the first stored customer; the store's list equals listOf because List
        // equality compares elements.
        assertEquals(listOf("offline-store-2"), server.store.at("customers", 0, "favoriteOfflineStoreIDs"))

        // false first, then true, so each run writes a value that differs from the last, and the
        // second run checks switching back on.
        for (enabled in listOf(false, true)) {
            val change = JsonObject(mapOf("input" to JsonObject(mapOf("id" to JsonPrimitive("interest-condition-1"), "isEnabled" to JsonPrimitive(enabled)))))
            val updated = post("UpdateCustomerInterestCondition", UPDATE_INTEREST_CONDITION, change, token = "token-customer-1")
            assertNull(updated["errors"])
            assertEquals(enabled, updated.at("data", "updateShopifySegmentCustomerInterestCondition", "segmentCustomerInterestCondition", "isEnabled").jsonPrimitive.boolean)
            // The store's first interest condition of the first customer must hold the same value
            // that the answer reported.
            assertEquals(enabled, server.store.at("customers", 0, "interestConditions", 0, "isEnabled"))
        }
    }

    @Test
    fun announcementsArePagedAndCounted() {
        // Pages of two; getAnnouncementsFlag true makes @include keep the customer field; a null
        // after becomes JSON null, which asks for the first page.
        fun page(after: String?) = post("Announcements", ANNOUNCEMENTS, JsonObject(mapOf("after" to JsonPrimitive(after),
            "first" to JsonPrimitive(2), "getAnnouncementsFlag" to JsonPrimitive(true))), token = "token-customer-1")
            .also { assertNull(it["errors"]) }.at("data", "viewer", "application", "mobileApp", "customer")
        val first = page(null)
        // The unread count is the customer's total, two, not a count of this page.
        assertEquals(2, first.at("announcementUnreadCount").jsonPrimitive.int)
        val nodes = first.at("announcements", "nodes").jsonArray
        // The first page holds the two newest announcements, in the DESC publish-time order the
        // document asks for.
        assertEquals(listOf("ShopifyAnnouncementURL", "ShopifyAnnouncementRaffleWin"), nodes.map { it.at("__typename").jsonPrimitive.content })
        assertEquals("raffle-result-1", nodes[1].at("content", "applicant", "winnerResult", "id").jsonPrimitive.content)
        assertEquals(true, first.at("announcements", "pageInfo", "hasNextPage").jsonPrimitive.boolean)
        // endCursor from the first page is sent as after; the second page holds one announcement
        // and has no next page, so the customer has three in all, 2 + 1.
        val second = page(first.at("announcements", "pageInfo", "endCursor").jsonPrimitive.content)
        assertEquals(listOf("announcement-1"), second.at("announcements", "nodes").jsonArray.map { it.at("id").jsonPrimitive.content })
        assertEquals(false, second.at("announcements", "pageInfo", "hasNextPage").jsonPrimitive.boolean)
    }

    @Test
    fun designPageAnswersTheStoredPage() {
        // No token: a design page does not depend on a customer.
        val answer = post("DesignPage", DESIGN_PAGE, JsonObject(mapOf("designPageID" to JsonPrimitive("design-page-1"))))
        assertNull(answer["errors"])
        val mobileApp = answer.at("data", "viewer", "application", "mobileApp")
        assertEquals("MobileAppPageInformationBanner", mobileApp.at("pageInformationBanner", "__typename").jsonPrimitive.content)
        val page = mobileApp.at("design", "page")
        // headerTabs asks for up to seven, and the stored page has three.
        assertEquals(listOf("PAGE", "COLLECTION", "RESOURCE_PAGE"), page.at("headerTabs", "nodes").jsonArray.map { it.at("kind").jsonPrimitive.content })
        val blocks = page.at("blocks", "nodes").jsonArray
        assertEquals(listOf("MobileAppDesignPageBlockCarouselBanner", "MobileAppDesignPageBlockCollections", "MobileAppDesignPageBlockCollectionProducts"),
            blocks.map { it.at("__typename").jsonPrimitive.content })
        // The carousel block's second banner is a product banner, whose product has the global id
        // ending in 501.
        assertEquals("gid://shopify/Product/501", blocks[0].at("banners", "nodes").jsonArray[1].at("product", "shopifyAPIID").jsonPrimitive.content)
        // An unknown page id answers with a null page, reached through a design object that is
        // still present.
        val missing = post("DesignPage", DESIGN_PAGE, JsonObject(mapOf("designPageID" to JsonPrimitive("no-such-page"))))
        assertEquals(JsonNull, missing.at("data", "viewer", "application", "mobileApp", "design", "page"))
    }

    @Suppress("UNCHECKED_CAST")
    private fun Any?.at(vararg path: Any): Any? = path.fold(this) { v, key -> if (key is Int) (v as List<Any?>)[key] else (v as Map<String, Any?>)[key] }

    /**
     * Documents sent as the query field; each names the operation that post also sends as
     * operationName.
     */
    companion object {
        /** The documents of the app's operation classes, verbatim. */
        const val GARREREX_APP = "query GarrerexApp { viewer { id application { id mobileApp { __typename id mode isInstalled customer: customerWithoutStorefrontAPI { id legacyResourceID } ...ShopifyMobileAppFragment ...DesignFragment } } } }  fragment FooterTab on ShopifyDesignFooterTab { id titleEnglish titleJapanese page webNavigationBarItems { nodes { id title url } } designPage { id } resourcePage { id } collection { id shopifyAPIID } icon iconImageURL }  fragment ShopifyMobileAppFragment on ShopifyMobileApp { id footerTabs { nodes { __typename ...FooterTab } } }  fragment DesignFragment on ShopifyMobileApp { id design { id color { primaryColor } product { id taxesIncluded isDisplayVendor isDisplayChannelTalk isShowFavoriteButtonAtProductListPage isDisplayComparedAtPrice isDisplayLowStockAlert isShowDiscountPercentage lowStockThreshold taxesIncluded imageRatio imageRatioWidth imageRatioHeight channelTalkDescription productVariant { id isDisplayImage } } memberCard { id memberIDProviderKind displayMessage isDisplayed isDisplayedCustomerPoint isDisplayedExpiresPoint isDisplayedCustomerRank isDisplayedCustomerPointMultiplier isDisplayedFavorite displayedCustomerRankNameEnglish displayedCustomerRankNameJapanese } point { id pointUnitName pointUnitAbbreviation pointSystemProviderKind } customerProfile { id isDisplayNameKana isDisplayBirthdate isDisplayGender isDisplayPhone } merchantSection { id items(first: 20) { nodes { id title link } } } cart { id isDisplayEstimatedOrderPointEnabled isDisplayReceipt isDisplayNoshi isDisplayNote checkoutAgreement { id markdown isDisplay } } login { id isDisplaySocialLogin } uiConfiguration { id orderReturnExternalURL isAvailableCountriesSelectEnabled isSearchBarDisplayed searchTypes } } designButton { id selectOptionsButtonNameJapanese selectOptionsButtonNameEnglish addToCartButtonTitleJapanese addToCartButtonTitleEnglish } designProductRecommendation { id recommendationTitleJapanese recommendationTitleEnglish } designSignup { id webSignupURL } designLimitCartAddProductVariant { id limit isEnabled } designFavoriteSetting { id isDisplayProductFavorite isDisplayProductFavoriteCount isDisplayOfflineStoreFavorite isDisplayResourcePage productFavoriteDisplayTitleJapan productFavoriteDisplayTitleEnglish offlineStoreFavoriteDisplayTitleJapan offlineStoreFavoriteDisplayTitleEnglish resourcePageDisplayTitleJapan resourcePageDisplayTitleEnglish } footerTabs { nodes { __typename ...FooterTab } } footerColor { backgroundColor iconColor } header { backgroundColor contentColor isColoredIcon } }"
        /**
         * customerWithoutStorefrontAPI is aliased as customer, which is the key the settings test
         * reads.
         */
        const val SETTING_PAGE = "query GarrerexSettingPage { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI { __typename id ...RequestDeleteCustomerFragment } setting { __typename id ...ShopifyShopLink } myPageAppSetting { id isShowRequestDeleteShopifyCustomer } } } } }  fragment RequestDeleteCustomerFragment on ShopifyCustomerWithoutStorefrontAPI { id shopifyAPIID customerDeleteRequest { id } }  fragment ShopifyShopLink on ShopifyMobileAppSetting { id termsOfUse privacyPolicy specifiedCommercialTransactionAct personalDataProtectionPolicy }"
        /**
         * The only document here with no customer field, so the test sends it as a guest.
         */
        const val FAVORITE_PAGE = "query GarrerexFavoritePage { viewer { id application { id mobileApp { id productFavoriteSetting { favoriteType } } } } }"
        /**
         * $ is escaped so Kotlin does not interpolate it; the variable name input must match the
         * key the test puts into variables.
         */
        const val ADD_FAVORITE_OFFLINE_STORE = "mutation AddShopifyCustomerFavoriteOfflineStore(\$input: AddShopifyCustomerFavoriteOfflineStoreInput!) { addShopifyCustomerFavoriteOfflineStore(input: \$input) { offlineStore { __typename id ...OfflineStoreFavoriteButtonFragment } } }  fragment OfflineStoreFavoriteButtonFragment on ShopifyOfflineStore { id isFavorite }"
        /**
         * The id and isEnabled that the test sends as input are read back from
         * segmentCustomerInterestCondition.
         */
        const val UPDATE_INTEREST_CONDITION = "mutation UpdateCustomerInterestCondition(\$input: UpdateShopifySegmentCustomerInterestConditionInput!) { updateShopifySegmentCustomerInterestCondition(input: \$input) { segmentCustomerInterestCondition { id isEnabled } } }"

        /** B1 of the notes (AnnouncementsSelections), with the lost argument names filled in as after, first and orderBy. */
        const val ANNOUNCEMENTS = "query Announcements(\$after: String, \$first: Int, \$getAnnouncementsFlag: Boolean!) { viewer { id application { id mobileApp { id customer: customerWithoutStorefrontAPI @include(if: \$getAnnouncementsFlag) { id announcementUnreadCount announcements(after: \$after, first: \$first, orderBy: {direction: DESC, field: PUBLISH_TIME}) { nodes { __typename ... on ShopifyAnnouncementText { id content { id title imageURL message } publishTime } ... on ShopifyAnnouncementRaffleWin { id content { id title applicant { id winnerResult { id } } } publishTime } ... on ShopifyAnnouncementRaffleOfflinePaymentWin { id content { id title applicant { id offlinePaymentWinnerResult { id } } } publishTime } ... on ShopifyAnnouncementRaffleLose { id content { id title applicant { id loserResult { id } } } publishTime } ... on ShopifyAnnouncementRaffleWait { id content { id title applicant { id waitingResult { id } } } publishTime } ... on ShopifyAnnouncementURL { id content { id imageURL title url } publishTime } } pageInfo { startCursor endCursor hasNextPage } } } } } } }"

        /** B2 of the notes (DesignPageQuery), with the lost argument names filled in as id and first, and the
         *  brace that closes design (missing in the notes; searchProductFilters is on mobileApp) added. */
        const val DESIGN_PAGE = "query DesignPage(\$designPageID: ID!) { viewer { id application { id mobileApp { id pageInformationBanner(kind: DESIGN_PAGE) { __typename id ... on MobileAppPageInformationBanner { id text url backgroundColor fontColor } } design { id page(id: \$designPageID) { id name headerTabs(first: 7) { nodes { __typename ... on MobileAppDesignPageHeaderTab { id titleJapanese titleEnglish kind content { __typename ... on MobileAppDesignPageHeaderTabContentPage { pageKind } ... on MobileAppDesignPageHeaderTabContentDesignPage { designPage { id name } } ... on MobileAppDesignPageHeaderTabContentResourcePage { resourcePage { id name } } ... on MobileAppDesignPageHeaderTabContentWeb { url isOpenExternalBrowser } ... on MobileAppDesignPageHeaderTabContentCollection { collectionID collectionShopifyAPIID } ... on MobileAppDesignPageHeaderTabContentProduct { product { id shopifyAPIID } productShopifyID } } } } } blocks { nodes { __typename ... on MobileAppDesignPageBlockCollections  { id collectionWithoutStorefrontAPIs { nodes { id shopifyAPIID } } title showsTitle analyticsKey } ... on MobileAppDesignPageBlockCollections2 { id collectionWithoutStorefrontAPIs { nodes { id shopifyAPIID } } showsTitle analyticsKey } ... on MobileAppDesignPageBlockCollectionProducts  { id collectionShopifyAPIID productDisplayRows productDisplayColumns productDisplayCount analyticsKey } ... on MobileAppDesignPageBlockCollectionProducts2 { id collectionShopifyAPIID productDisplayCount analyticsKey } ... on MobileAppDesignPageBlockCarouselBanner { id imageRatio banners { nodes { __typename ... on MobileAppDesignPageBlockCarouselBannerWeb { id url kind image { id url } isOpenExternalBrowser analyticsKey } ... on MobileAppDesignPageBlockCarouselBannerProduct { id kind product { id shopifyAPIID } image { id url } analyticsKey } ... on MobileAppDesignPageBlockCarouselBannerCollection { id kind collectionID collectionShopifyAPIID image { id url } analyticsKey } ... on MobileAppDesignPageBlockCarouselBannerPage { id kind pageKind image { id url } analyticsKey } ... on MobileAppDesignPageBlockCarouselBannerPlain { id kind image { id url } } ... on MobileAppDesignPageBlockCarouselBannerResourcePage { id resourcePage { id } image { id url } analyticsKey } ... on MobileAppDesignPageBlockCarouselBannerDesignPage { id designPage { id } image { id url } analyticsKey } } } } } } } } searchProductFilters { nodes { id } } } } } }"
    }
}
