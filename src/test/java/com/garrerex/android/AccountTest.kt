/*
 * Runs the app under Robolectric against an in-process BackendServer to check customer login, the
 * messages shown when a login is refused, and logout with its confirmation dialog. Each test first
 * sets or clears the customer access token in the app's storefront DataStore. It then starts the
 * app on the my-page tab that myPage adds to the server's seeded footer tabs, and at the end reads
 * the token back to see what the UI stored or cleared. The DataStore outlives a single test, so
 * every test writes the token it needs before it starts the app.
 */
package com.garrerex.android

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.customer.CustomerAccessTokenDao
import app.storefront.storefrontDataStore
import com.garrerex.stub.BackendServer
import com.garrerex.stub.Obj
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Login, its refusals and logout, through the my-page footer tab. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val dataStore = ApplicationProvider.getApplicationContext<App>().storefrontDataStore

    private fun token(): String? = runBlocking { CustomerAccessTokenDao(dataStore).getCustomerAccessToken() }

    private fun setToken(token: String?) = runBlocking {
        // A null token removes the key rather than writing a value.
        dataStore.edit { if (token == null) it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) else it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = token }
    }

    /** The app against a stand-in whose footer has a my-page tab, opened on that tab. */
    @Suppress("UNCHECKED_CAST")
    private fun myPage(): AppScreen {
        val server = BackendServer()
        // The server's store is a tree of mutable maps and lists. Adding the tab node before
        // start() means the app's first config load already lists My page.
        val mobileApp = ((server.store["viewer"] as Obj)["application"] as Obj)["mobileApp"] as Obj
        ((mobileApp["footerTabs"] as Obj)["nodes"] as MutableList<Any?>) +=
            mutableMapOf("id" to "footer-tab-3", "titleEnglish" to "My page", "titleJapanese" to "マイページ", "page" to "MY_PAGE", "icon" to "MY_PAGE")
        // waitFor comes before tap because the tab exists only once the footer has loaded; idle
        // lets the tab's screen settle before the test types.
        return AppScreen.start(server.start()).waitFor("My page").tap("My page").idle()
    }

    /**
     * apply returns the same AppScreen, so callers can chain waitFor onto the result of the login.
     */
    private fun AppScreen.logIn(email: String, password: String) = apply {
        waitFor("Log in or sign up").tap("Log in or sign up")
        type("Email", email)
        type("Password", password)
        tap("Log in")
    }

    @Test
    fun loginWithTheSeededCustomerStoresTheTokenAndShowsTheirAccountPage() {
        // Cleared first, so the login entry shows rather than an account page for a token left by
        // an earlier test.
        setToken(null)
        val screen = myPage().logIn("hana@example.com", "garrerex").waitFor("Hana Sato")
        assertEquals("token-customer-1", token())
        // the account header (the logout row, lower down, is the logout test's)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Hana Sato", "1,200 pt")))
        assertTrue("Log in or sign up" !in screen.texts())
    }

    @Test
    fun invalidInputIsMarkedWithoutSigningInAndAWrongPasswordShowsTheServiceError() {
        setToken(null)
        // A truncated email and a three-character password fail the form's own checks, so both
        // validation messages show and nothing signs in.
        val screen = myPage().logIn("hana@", "gar")
        assertTrue(screen.texts().toString(), "Shopify customer sign up page validated email description" in screen.texts())
        assertTrue("Shopify customer sign up page validated password description" in screen.texts())

        // A well-formed email with a wrong password reaches the server, whose refusal text is
        // shown while the token stays unset.
        screen.type("Email", "hana@example.com").type("Password", "wrong-password").tap("Log in").waitFor("Unidentified customer")
        assertTrue(screen.texts().toString(), "Unidentified customer" in screen.texts())
        assertTrue("Login" in screen.texts())
        assertNull(token())
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp") // the logout row lies below the app's customer actions and rows
    fun logoutAfterConfirmingClearsTheToken() {
        setToken("token-customer-1")
        // The first attempt is cancelled and must leave the token in place; only OK clears it and
        // brings back the login entry.
        val screen = myPage().waitFor("My page item logout").tap("My page item logout")
        screen.tap("Cancel")
        assertEquals("token-customer-1", token())

        screen.tap("My page item logout").tap("OK").waitFor("Log in or sign up")
        assertNull(token())
        assertTrue(screen.texts().toString(), "Log in or sign up" in screen.texts())
    }
}
