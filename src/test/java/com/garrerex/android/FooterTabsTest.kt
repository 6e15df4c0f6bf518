package com.garrerex.android

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.customer.CustomerAccessTokenDao
import app.storefront.storefrontDataStore
import com.garrerex.stub.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The footer bar comes from the app config's footer tabs, and a tab tap opens that tab's page. */
@RunWith(RobolectricTestRunner::class)
class FooterTabsTest {
    @Test
    fun showsTheConfiguredTabsAndATapOpensItsPage() {
        val server = BackendServer()
        @Suppress("UNCHECKED_CAST")
        val tabs = (((server.store["viewer"] as Map<String, Any?>)["application"] as Map<String, Any?>)["mobileApp"]
            as Map<String, Any?>)["footerTabs"] as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        (tabs["nodes"] as MutableList<Any?>).retainAll { (it as Map<*, *>)["titleEnglish"] in listOf("Home", "Favorites") }
        // a guest: an earlier test may have left a customer's token in the DataStore
        runBlocking {
            ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) }
        }
        val screen = AppScreen.start(server.start())

        assertEquals(listOf("Home", "Favorites"), screen.texts().takeLast(2))
        screen.tap("Favorites")
        assertTrue(screen.texts().toString(), "Log in to see your favorites" in screen.texts())
        screen.tap("Home")
        assertTrue(screen.texts().toString(), "Collections" in screen.texts())
        server.stop()
    }
}
