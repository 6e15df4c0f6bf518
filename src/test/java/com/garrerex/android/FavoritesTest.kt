/*
 * Tests the favourites page two ways: through the whole app with AppScreen.start, and through
 * open(), which composes MyPageBody for a Favorite route in a bare ComponentActivity, with the app
 * config fetched over the network and provided through EndpointPair.primary. Each test has one
 * BackendServer and one lazily built API client. Tests change the server's in-memory store, such
 * as design settings or the customer's favourite ids, before opening a page, so the app reads the
 * changed config. Sign-in writes the token into the storefront DataStore, and stop() tears down
 * every opened activity, the server and the whole DataStore.
 */
package com.garrerex.android

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.datastore.preferences.core.edit
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.api.AddShopifyCustomerFavoriteOfflineStoreMutation
import app.api.ApiSettings
import app.api.GarrerexAppQuery
import app.customer.CustomerAccessTokenDao
import app.device.MobileAppInstallationIdDao
import app.device.settingsDataStore
import app.ids.AnnouncementMasterId
import app.membercard.ui.createApiClient
import app.mypage.MyPageActions
import app.navigation.EndpointPair
import app.navigation.Favorite
import app.storefront.storefrontDataStore
import app.ui.MyPageBody
import app.ui.theme.AppTheme
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.garrerex.stub.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import schema.AddShopifyCustomerFavoriteOfflineStoreInput

/** The favourites page (route Favorite) against the backend stand-in, as a guest and as the seeded customer. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    /**
     * The retry test stops this server and starts it again on the same port.
     */
    private val server = BackendServer().start()

    /**
     * Kept so that stop() can take each activity built by open() through pause, stop and destroy,
     * in that lifecycle order.
     */
    private val activities = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()

    /** Ends the pages and signs out again: the app's DataStores outlive a test. */
    @After
    fun stop() {
        activities.forEach { it.pause().stop().destroy() }
        server.stop()
        // clear() drops every stored key, not only the token.
        runBlocking { ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it.clear() } }
    }

    /**
     * lazy, so the endpoint is set to this test's server only when the client is first used; the
     * endpoint is global, and AppScreen.start(server) sets the same URL.
     */
    private val client by lazy {
        ApiSettings.endpoint = server.url
        val context = ApplicationProvider.getApplicationContext<App>()
        createApiClient(MobileAppInstallationIdDao(context.settingsDataStore), CustomerAccessTokenDao(context.storefrontDataStore))
    }

    /**
     * runBlocking returns after the edit is stored, so the page opened next reads the token on its
     * first load.
     */
    private fun signIn() = runBlocking {
        ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit {
            it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-customer-1"
        }
    }

    /** The page as the Favorite route's destination shows it, with the app config from the stand-in. */
    private fun open(route: Favorite = Favorite(false)): AppScreen {
        // NetworkOnly skips Apollo's normalized cache, so settings changed in the store just
        // before a call to open() are fetched again; dataOrThrow and !! fail the test if the
        // server answers with no data or no mobileApp.
        val app = runBlocking { client.query(GarrerexAppQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow().viewer.application.mobileApp!! }
        // setup() takes the activity through create, start and resume before the content is set.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activities += controller
        val activity = controller.get()
        activity.setContent {
            val navigator = rememberNavController()
            // remember keeps one MyPageActions across recompositions.
            val actions = remember { MyPageActions(navigator, client) }
            // The route's page gets the fetched config through EndpointPair.primary, in place of
            // the config the app would load at start.
            AppTheme { CompositionLocalProvider(EndpointPair.primary provides app) { MyPageBody.show(actions, route) } }
        }
        // the title alone shows while the lists load
        return AppScreen(activity).until { it.size > 1 }
    }

    /** Idles until the texts on the screen are [done] (at most some 20 seconds). */
    private fun AppScreen.until(done: (List<String>) -> Boolean) = apply {
        // Checks before each idle, so it returns at once when the texts already match; after 40
        // idles it returns without failing, and the test's own asserts then report what the screen
        // shows.
        repeat(40) { if (done(texts())) return@apply else idle() }
    }

    /**
     * Returns the live map inside the store, so writes through it change what the server answers
     * later; a missing or non-map key fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun mobileApp(key: String) =
        ((server.store["viewer"] as Map<String, Any?>)["application"] as Map<String, Any?>).let { application ->
            (application["mobileApp"] as Map<String, Any?>)[key] as MutableMap<String, Any?>
        }

    /**
     * A getter, so each use reads the setting map from the store again.
     */
    private val favoriteSetting get() = mobileApp("designFavoriteSetting")

    @Test
    fun theFavoritesFooterTabShowsTheCustomersFavouriteProducts() {
        signIn()
        // The lists load after the tab opens, so the test waits for a product title before reading
        // the texts.
        val texts = AppScreen.start(server).tap("Favorites").until { "Linen Shirt" in it }.texts()
        for (text in listOf("Products", "Stores", "Linen Shirt", "Canvas Tote")) assertTrue("$text not in $texts", text in texts)
        // isDisplayProductFavoriteCount is off in the seed
        assertFalse(texts.toString(), "1" in texts)
    }

    @Test
    fun aStoreAddedShowsInTheStoresTabAndRemoveTakesItOff() {
        signIn()
        // The store is added through the API as the signed-in customer before the page opens, so
        // the page's first load lists it.
        runBlocking {
            client.mutation(AddShopifyCustomerFavoriteOfflineStoreMutation(AddShopifyCustomerFavoriteOfflineStoreInput(AnnouncementMasterId("offline-store-2"))))
                .execute().dataOrThrow()
        }
        val screen = open().tap("Stores")
        // Only offline-store-2 was added, so exactly one of the two seeded stores shows.
        assertTrue(screen.texts().toString(), "Garrerex Osaka" in screen.texts())
        assertFalse(screen.texts().toString(), "Garrerex Shibuya" in screen.texts())

        // Removing the only store empties the list, which then shows the empty message.
        val texts = screen.tap("Remove").until { "Garrerex Osaka" !in it }.texts()
        assertFalse(texts.toString(), "Garrerex Osaka" in texts)
        assertTrue(texts.toString(), "No favorites yet" in texts)
        // Queries the server directly with the customer's token, so the removal is checked in the
        // store and not only on the screen.
        val stored = server.execute("{ viewer { application { mobileApp { customerWithoutStorefrontAPI { favoriteOfflineStores { nodes { id } } } } } } }",
            token = "token-customer-1")
        assertFalse(stored.toString(), "offline-store-2" in stored.toString())
    }

    @Test
    fun aResourcePageBlockAddedShowsOnTheFavoritesPageAndRemoveTakesItOff() {
        signIn()
        // Turned on before the app starts, so the Guide tab's blocks show the favourite mark.
        favoriteSetting["isDisplayResourcePage"] = true
        val screen = AppScreen.start(server).tap("Guide").waitFor("Size chart")
        // Size chart and Caring for wool show the mark; Size chart's comes first
        assertTrue(screen.texts().toString(), screen.texts().count { it == "♡" } == 2)
        // tap takes the first node showing ♡, Size chart's, which turns to ♥ and leaves one ♡.
        screen.tap("♡").waitFor("♥")
        assertTrue(screen.texts().toString(), screen.texts().count { it == "♡" } == 1)

        // The page marked on the Guide tab now shows under Pages, and the unmarked one does not.
        screen.tap("Favorites").tap("Pages").waitFor("Size chart")
        assertTrue(screen.texts().toString(), "Size chart" in screen.texts() && "Caring for wool" !in screen.texts())

        val texts = screen.tap("Remove").until { "Size chart" !in it }.texts()
        assertTrue(texts.toString(), "No favorites yet" in texts)
        // Reads the block ids through the MobileAppResourcePageBlockWeb fragment to check the
        // removal reached the server.
        val stored = server.execute("{ viewer { application { mobileApp { customerWithoutStorefrontAPI { favoriteResourcePageBlocks { nodes { ... on MobileAppResourcePageBlockWeb { id } } } } } } } }",
            token = "token-customer-1")
        assertFalse(stored.toString(), "resource-block-1" in stored.toString())
    }

    @Test
    fun aGuestIsAskedToLogInAndThenSeesTheirFavourites() {
        // Cleared first, so the app starts as a guest whatever an earlier test left behind.
        runBlocking { ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it.clear() } }
        val screen = AppScreen.start(server).tap("Favorites").waitFor("Log in to see your favorites")
        assertFalse(screen.texts().toString(), "Linen Shirt" in screen.texts())

        // After the form's Log in, the page loads the customer's favourites in place, without
        // being opened again.
        screen.tap("Log in").waitFor("Email").type("Email", "hana@example.com").type("Password", "garrerex").tap("Log in")
        val texts = screen.until { "Linen Shirt" in it }.texts()
        assertTrue(texts.toString(), "Linen Shirt" in texts && "Log in to see your favorites" !in texts)
    }

    @Test
    fun theDesignSettingChoosesTheTabsAndTheFavouriteCount() {
        signIn()
        // With the count on, the one favourite shows the text 1 beside the product.
        favoriteSetting["isDisplayProductFavoriteCount"] = true
        val withCount = open().texts()
        assertTrue(withCount.toString(), "Linen Shirt" in withCount && "1" in withCount)

        // with the product tab off, the stores list is the page, without tabs
        favoriteSetting["isDisplayProductFavorite"] = false
        // open() fetches the config again, so the setting just changed takes effect in this page.
        val storesOnly = open().texts()
        assertFalse(storesOnly.toString(), "Products" in storesOnly || "Stores" in storesOnly || "Linen Shirt" in storesOnly)
        assertTrue(storesOnly.toString(), "No favorites yet" in storesOnly)

        // the resource page tab lists the blocks the customer keeps
        favoriteSetting["isDisplayResourcePage"] = true
        @Suppress("UNCHECKED_CAST")
        (server.store["customers"] as List<MutableMap<String, Any?>>)[0]["favoriteResourcePageBlockIDs"] = mutableListOf<Any?>("resource-block-4")
        val pages = open().tap("Pages").texts()
        assertTrue(pages.toString(), "Stores" in pages && "Washing" in pages)
        assertFalse(pages.toString(), "Size chart" in pages)
    }

    @Test
    fun aShopWhoseCustomersMarkVariantsListsTheFavouriteVariants() {
        signIn()
        // With favourites kept per variant, the list shows the variant's title after the
        // product's, and the product-level titles do not show.
        mobileApp("productFavoriteSetting")["favoriteType"] = "PRODUCT_VARIANT"
        val texts = open().texts()
        assertTrue(texts.toString(), "Linen Shirt / M" in texts)
        assertFalse(texts.toString(), "Linen Shirt" in texts || "Canvas Tote" in texts)
    }

    @Test
    fun aRemovalThatFailsOffersARetryWhichLoadsTheListsAgain() {
        signIn()
        runBlocking {
            client.mutation(AddShopifyCustomerFavoriteOfflineStoreMutation(AddShopifyCustomerFavoriteOfflineStoreInput(AnnouncementMasterId("offline-store-1"))))
                .execute().dataOrThrow()
        }
        val screen = open().tap("Stores")
        // The port is kept so the server can come back on the URL the client already uses.
        val port = java.net.URI(server.url).port
        server.stop()
        // With the server down the removal fails; the page offers Retry and no longer shows the
        // store list.
        screen.tap("Remove").waitFor("Retry")
        assertFalse(screen.texts().toString(), "Garrerex Shibuya" in screen.texts())

        // Restarting on the same port lets the unchanged endpoint reach the server again.
        server.start(port)
        // Retry loads both lists again; the store still shows because the failed removal never
        // reached the server.
        val texts = screen.tap("Retry").until { "Linen Shirt" in it }.texts()
        assertTrue(texts.toString(), "Linen Shirt" in texts)
        assertTrue(texts.toString(), "Garrerex Shibuya" in screen.tap("Stores").texts())
    }
}
