package com.garrerex.android

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.api.ApiSettings
import app.customer.CustomerAccessTokenDao
import app.navigation.Localization
import app.navigation.NotificationSetting
import app.navigation.Setting
import app.storefront.storefrontDataStore
import app.ui.LocalizationScreens
import app.ui.NotificationScreens
import app.ui.SettingsScreens
import com.garrerex.stub.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings page with the destinations it leads to, in a NavHost of its own that carries out the screen context's
 * route requests as ApplicationUI does; the client talks to [endpoint] as the customer whose access token is [token]
 * (a guest when null).
 */
fun openSettings(endpoint: String, token: String?): AppScreen {
    ApiSettings.endpoint = endpoint
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    // the DataStore outlives a test: a guest's run removes the token that an earlier one stored
    runBlocking {
        activity.storefrontDataStore.edit {
            if (token != null) it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = token else it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY)
        }
    }
    activity.showRoutes(Setting.INSTANCE) { actions ->
        composable<Setting> { SettingsScreens.show(actions) }
        composable<NotificationSetting> { NotificationScreens.show(actions) }
        composable<Localization> { LocalizationScreens.show(actions) }
    }
    return AppScreen(activity).idle()
}

/** The settings page (route Setting) against the backend stand-in, as the signed-in customer or a guest. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private fun open(token: String?) = openSettings(server.url, token)

    @Test
    fun showsTheShopsPolicyLinksAndOpensThem() {
        val screen = open("token-customer-1")
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Terms of use", "Privacy policy", "Specified commercial transaction act")))
        // the seed sets no personal data protection policy
        assertFalse(texts.toString(), "Personal data protection policy" in texts)
        screen.tap("Privacy policy")
        val opened = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.example/policies/privacy-policy", opened.dataString)
    }

    @Test
    fun requestingAccountDeletionIsStoredAndShownAfterwards() {
        val screen = open("token-customer-1")
        screen.tap("Request account deletion")
        assertTrue(screen.texts().toString(), "Account deletion requested" in screen.texts())
        assertFalse("Request account deletion" in screen.texts())
        @Suppress("UNCHECKED_CAST")
        val customer = (server.store["customers"] as List<Map<String, Any?>>)[0]
        assertNotNull(customer["customerDeleteRequest"])
    }

    @Test
    fun aFailedLoadOffersARetry() {
        val url = server.url
        server.stop()
        val screen = openSettings(url, "token-customer-1")
        assertTrue(screen.texts().toString(), "Failed to load" in screen.texts())
        server.start(url.substringAfterLast(':').substringBefore('/').toInt())
        screen.tap("Retry")
        assertTrue(screen.texts().toString(), "Terms of use" in screen.texts())
    }

    @Test
    fun aGuestIsNotOfferedTheDeleteRequest() {
        val texts = open(null).texts()
        assertTrue(texts.toString(), "Terms of use" in texts)
        assertFalse(texts.toString(), texts.any { it.startsWith("Request account deletion") || it == "Account deletion requested" })
    }
}
