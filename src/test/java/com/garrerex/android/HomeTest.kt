package com.garrerex.android

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.api.ApiSettings
import app.api.DesignPageQuery
import app.customer.CustomerAccessTokenDao
import app.device.MobileAppInstallationIdDao
import app.device.settingsDataStore
import app.membercard.ui.createApiClient
import app.storefront.storefrontDataStore
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garrerex.stub.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home: the app starts on the design page of its Home footer tab (design-page-1 of the stand-in). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun AppScreen.banners() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    private fun AppScreen.tapBanner(description: String) = apply {
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun startsOnHomeWithTheBlocksOfTheHomeTabsDesignPage() {
        val screen = AppScreen.start().waitFor("Collections")
        val texts = screen.texts()
        // the page information banner of design pages, the header tabs, a collections block with its title
        assertTrue(texts.toString(), texts.containsAll(listOf("Free shipping over ¥5,000", "Featured", "New", "Collections", "gid://shopify/Collection/302")))
        // the header's right action (named by its page), then the carousel's first banner across the width
        assertEquals(listOf("SEARCH", "home-banner-1"), screen.banners())
    }

    @Test
    fun theHeadersRightActionOpensItsPage() {
        val screen = AppScreen.start().waitFor("Collections")
        // the design's right action opens the search page, with its filters
        val texts = screen.tapBanner("SEARCH").waitFor("In stock").texts()
        assertTrue(texts.toString(), "In stock" in texts && "Collections" !in texts)
    }

    @Test
    fun aWebBannerThatOpensTheBrowserStartsTheBrowserWithItsUrl() {
        val screen = AppScreen.start().waitFor("Collections")
        screen.tapBanner("home-banner-1")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://shop.example/pages/winter", intent.dataString)
    }

    @Test
    fun theHomeTabsDesignPageComesFromTheStore() {
        // Another page named by the Home tab is the one shown: the design page is not fixed in the app.
        val server = serverWithSalePage()
        @Suppress("UNCHECKED_CAST")
        (((mobileApp(server)["footerTabs"] as Map<String, Any?>)["nodes"] as List<MutableMap<String, Any?>>)[0])["designPageID"] = "design-page-2"
        val texts = AppScreen.start(server.start()).waitFor("Sale picks").texts()
        assertTrue(texts.toString(), "Sale picks" in texts && "Collections" !in texts)
    }

    @Test
    fun aHeaderTabWithADesignPageShowsThatPageInPlaceAndThePageTabShowsHomeAgain() {
        val server = serverWithSalePage()
        @Suppress("UNCHECKED_CAST")
        val home = ((mobileApp(server)["design"] as Map<String, Any?>)["pages"] as List<Map<String, Any?>>)[0]
        @Suppress("UNCHECKED_CAST")
        ((home["headerTabs"] as Map<String, Any?>)["nodes"] as MutableList<Any?>) += mutableMapOf<String, Any?>(
            "id" to "header-tab-9", "titleJapanese" to "セール", "titleEnglish" to "Sale", "kind" to "DESIGN_PAGE",
            "content" to mutableMapOf("__typename" to "MobileAppDesignPageHeaderTabContentDesignPage", "designPage" to mutableMapOf("id" to "design-page-2", "name" to "Sale")),
        )
        val screen = AppScreen.start(server.start()).waitFor("Collections")
        screen.tap("Sale").waitFor("Sale picks")
        assertTrue(screen.texts().toString(), "Collections" !in screen.texts())
        screen.tap("Featured").waitFor("Collections")
        assertTrue(screen.texts().toString(), "Sale picks" !in screen.texts())
    }

    @Test
    fun theNormalizedCacheKeepsDesignPagesApartByTheirId() = runBlocking {
        val server = serverWithSalePage().start()
        try {
            ApiSettings.endpoint = server.url
            val context = ApplicationProvider.getApplicationContext<App>()
            val client = createApiClient(MobileAppInstallationIdDao(context.settingsDataStore), CustomerAccessTokenDao(context.storefrontDataStore))
            val home = client.query(DesignPageQuery("design-page-1")).execute().dataOrThrow()
            val sale = client.query(DesignPageQuery("design-page-2")).execute().dataOrThrow()
            server.stop()
            // answered from the cache alone, through the selection tree with the page id as a variable
            val cached = { id: String -> runBlocking { client.query(DesignPageQuery(id)).fetchPolicy(FetchPolicy.CacheOnly).execute().dataOrThrow().viewer } }
            assertEquals(home.viewer, cached("design-page-1"))
            assertEquals(sale.viewer, cached("design-page-2"))
            assertEquals("Sale", cached("design-page-2").application!!.mobileApp!!.design!!.page!!.name)
        } finally {
            ApiSettings.endpoint = "https://api.backend.example/graphql"
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun mobileApp(server: BackendServer) =
        ((server.store["viewer"] as Map<String, Any?>)["application"] as Map<String, Any?>)["mobileApp"] as MutableMap<String, Any?>

    /** The stand-in with a second design page, design-page-2 "Sale", holding one collections block "Sale picks". */
    private fun serverWithSalePage(): BackendServer {
        val server = BackendServer()
        @Suppress("UNCHECKED_CAST")
        val pages = (mobileApp(server)["design"] as MutableMap<String, Any?>)["pages"] as MutableList<Any?>
        pages += mutableMapOf<String, Any?>(
            "id" to "design-page-2", "name" to "Sale",
            "headerTabs" to mutableMapOf("nodes" to mutableListOf<Any?>()),
            "blocks" to mutableMapOf("nodes" to mutableListOf<Any?>(mutableMapOf(
                "__typename" to "MobileAppDesignPageBlockCollections", "id" to "block-9", "title" to "Sale picks", "showsTitle" to true,
                "analyticsKey" to "sale", "collectionWithoutStorefrontAPIs" to mutableMapOf("nodes" to mutableListOf<Any?>()),
            ))),
        )
        return server
    }
}
