/*
 * Checks the offline store screens: the path from Home's resource block to a brand's areas and
 * stores, the brands list and its back steps, and the favourite-store button for a customer and
 * for a guest. openBrands mounts the three offline-store destinations in a NavHost of its own on a
 * plain activity, with AnnouncementMasterId arguments carried through a serializer nav type, and
 * openShibuya goes from there to one store. favoriteIDs reads the server's first customer, so
 * tests can check what the button stored.
 */
package com.garrerex.android

import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.api.ApiSettings
import app.customer.CustomerAccessTokenDao
import app.ids.AnnouncementMasterId
import app.ids.AnnouncementMasterIdSerializer
import app.membercard.ui.show
import app.navigation.OfflineStore
import app.navigation.OfflineStoreAreas
import app.navigation.OfflineStoreBrands
import app.navigation.SerializableNavType
import app.storefront.storefrontDataStore
import com.garrerex.stub.BackendServer
import kotlin.reflect.typeOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Offline stores: a brand's areas and stores, a store, the brands list and the favourite store. */
@RunWith(RobolectricTestRunner::class)
class OfflineStoresTest {
    /**
     * Started with each test instance; stop shuts it after each test, so the next test gets a
     * fresh store.
     */
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /**
     * The offline store destinations in a NavHost of their own that starts at the brands list (no screen of the build
     * opens it yet) and carries out the route requests as ApplicationUI does, as the customer with [token] (or a guest).
     */
    private fun openBrands(token: String?): AppScreen {
        // The endpoint is global, so it is set before the screens make any request.
        ApiSettings.endpoint = server.url
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking {
            activity.storefrontDataStore.edit {
                // The DataStore is app-wide, so a guest's token is removed to keep one left by an
                // earlier test from signing it in.
                if (token != null) it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = token else it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY)
            }
        }
        activity.showRoutes(OfflineStoreBrands.INSTANCE) { actions ->
            val typeMap = mapOf(typeOf<AnnouncementMasterId>() to SerializableNavType(AnnouncementMasterIdSerializer))
            composable<OfflineStoreBrands> { show(actions, OfflineStoreBrands.INSTANCE) }
            composable<OfflineStoreAreas>(typeMap = typeMap) { entry -> show(actions, entry.toRoute<OfflineStoreAreas>()) }
            composable<OfflineStore>(typeMap = typeMap) { entry -> show(actions, entry.toRoute<OfflineStore>()) }
        }
        // Idles once so the start destination has composed before the test reads it.
        return AppScreen(activity).idle()
    }

    @Test
    fun aResourcePageBlockOpensTheBrandsAreasAndAStore() {
        // The app's own path: the Guide tab, then its "Our stores" block, then the brand's areas
        // and stores.
        val screen = AppScreen.start(server).waitFor("Guide")
        screen.tap("Guide").waitFor("Our stores")
        screen.tap("Our stores").waitFor("Kanto")
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Garrerex", "Kanto", "Garrerex Shibuya", "11:00-20:00", "Kansai", "Garrerex Osaka")))
        // Waits up to 30 seconds for the store page's first load.
        screen.tap("Garrerex Shibuya").waitFor("1-2-3 Jinnan, Shibuya-ku, Tokyo", 30)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Garrerex Shibuya", "〒150-0041 1-2-3 Jinnan, Shibuya-ku, Tokyo", "03-1234-5678")))
    }

    @Test
    fun theBrandsListLeadsToTheBrandsOwnAreasAndStores() {
        val screen = openBrands(null).waitFor("Garrerex Outlet")
        assertTrue(screen.texts().toString(), "Garrerex" in screen.texts())
        // the outlet brand has a store in Kansai only
        screen.tap("Garrerex Outlet").waitFor("Kansai")
        val texts = screen.texts()
        assertTrue(texts.toString(), "Garrerex Osaka" in texts)
        // Only the outlet brand's areas show: Kanto and its Shibuya store belong to the other
        // brand.
        assertFalse(texts.toString(), "Kanto" in texts || "Garrerex Shibuya" in texts)
        screen.tap("Garrerex Osaka").waitFor("4-5-6 Umeda, Kita-ku, Osaka")
        // a store of two brands names both
        assertTrue(screen.texts().toString(), "Garrerex / Garrerex Outlet" in screen.texts())
        // Each back arrow pops one level, first from the store to the areas, then to the brands
        // list.
        screen.tap("‹").waitFor("Kansai")
        screen.tap("‹").waitFor("Garrerex Outlet")
    }

    /** The signed-in customer's (or a guest's) Shibuya store, reached through its brand. */
    private fun openShibuya(token: String?): AppScreen {
        val screen = openBrands(token).waitFor("Garrerex")
        screen.tap("Garrerex").waitFor("Garrerex Shibuya")
        // The phone number marks the store page as loaded.
        return screen.tap("Garrerex Shibuya").waitFor("03-1234-5678")
    }

    @Suppress("UNCHECKED_CAST")
    private fun favoriteIDs() = (server.store["customers"] as List<Map<String, Any?>>)[0]["favoriteOfflineStoreIDs"] as List<Any?>

    @Test
    fun theFavouriteButtonStoresTheFavouriteAndASecondTapRemovesIt() {
        val screen = openShibuya("token-customer-1")
        screen.tap("Add to favorites").waitFor("In favorites")
        assertTrue(screen.texts().toString(), "In favorites" in screen.texts())
        // The first tap stores offline-store-1 on the server; the second removes it, leaving the
        // list empty.
        assertTrue(favoriteIDs().toString(), favoriteIDs() == listOf("offline-store-1"))

        screen.tap("In favorites").waitFor("Add to favorites")
        assertTrue(screen.texts().toString(), "Add to favorites" in screen.texts())
        assertTrue(favoriteIDs().toString(), favoriteIDs().isEmpty())
    }

    @Test
    fun aGuestsFavouriteTapIsRefusedAndTheButtonStays() {
        val screen = openShibuya(null)
        // idle rather than waitFor: a guest's button never changes, so there is nothing to wait
        // for.
        screen.tap("Add to favorites").idle()
        assertTrue(screen.texts().toString(), "Add to favorites" in screen.texts() && "In favorites" !in screen.texts())
        assertTrue(favoriteIDs().toString(), favoriteIDs().isEmpty())
    }
}
