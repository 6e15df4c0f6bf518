package com.garrerex.android

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.customer.CustomerAccessTokenDao
import app.storefront.LanguageCodeRepository
import app.storefront.storefrontDataStore
import com.garrerex.stub.BackendServer
import com.garrerex.stub.Obj
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-up from the login page, and the signed-in customer's forms. */
@RunWith(RobolectricTestRunner::class)
class AccountFormsTest {
    private val server = BackendServer()
    private val dataStore = ApplicationProvider.getApplicationContext<App>().storefrontDataStore

    private fun token(): String? = runBlocking { CustomerAccessTokenDao(dataStore).getCustomerAccessToken() }

    private fun setToken(token: String?) = runBlocking {
        dataStore.edit { if (token == null) it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) else it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = token }
    }

    @After
    fun stop() {
        server.stop()
        // later tests start as a guest
        setToken(null)
    }

    /** The app opened on its my-page footer tab, as the customer whose token is given (a guest when null). */
    private fun myPage(token: String?): AppScreen {
        setToken(token)
        // in the device's language (English: no kana fields), whatever language an earlier test chose
        runBlocking { dataStore.edit { it.remove(LanguageCodeRepository.LANGUAGE_CODE_KEY) } }
        return AppScreen.start(server.start()).waitFor("My page").tap("My page").idle()
    }

    /** The sign-up page, reached from the login page. */
    private fun signUpPage() = myPage(null).tap("Log in or sign up").tap("Create an account").waitFor("Create account")

    @Test
    fun aNewCustomerSignsUpIsSignedInAndCanLogInAgain() {
        // from the favourites' log-in prompt, as the README's sign-up goes
        val screen = myPage(null).tap("Favorites").tap("Log in").tap("Create an account").waitFor("Create account")
        // the country button opens the picker, whose choice comes back to the form
        screen.tap("US +1").tap("JP +81").waitFor("JP +81")
        screen.type("Last name", "Mori").type("First name", "Ken").type("Email", "ken@example.com").type("Password", "secret1")
            .type("Phone number", "09012345678")
        // back on the page that asked for the login: the new customer's favourites, none yet
        screen.tap("Sign up").waitFor("No favorites yet")
        assertTrue(screen.texts().toString(), "Products" in screen.texts() && "Stores" in screen.texts() && "Failed to load" !in screen.texts())
        assertEquals("token-customer-2", token())
        @Suppress("UNCHECKED_CAST")
        val stored = (server.store["customers"] as List<Obj>).last()
        assertEquals(listOf("ken@example.com", "Ken", "Mori", "+819012345678"), listOf(stored["email"], stored["firstName"], stored["lastName"], stored["phone"]))

        // signed out (as logout leaves it: the account page opened again), the new customer logs in with what they signed up with
        setToken(null)
        screen.tap("Home").waitFor("Guide").tap("My page").waitFor("Log in or sign up").tap("Log in or sign up")
        screen.type("Email", "ken@example.com").type("Password", "secret1").tap("Log in").waitFor("Ken Mori")
        assertEquals("token-customer-2", token())
        // off the account page before the end: its answers on the way would reach the next test's app
        screen.tap("Home").waitFor("Guide")
    }

    @Test
    fun anEmptyRequiredFieldShowsTheFormsMessageAndSendsNothing() {
        val screen = signUpPage()
        screen.type("First name", "Ken").type("Email", "ken@example.com").type("Password", "secret1").tap("Sign up")
        assertTrue(screen.texts().toString(), "Shopify customer sign up page validated last name description" in screen.texts())
        assertTrue("Shopify customer sign up page validated first name description" !in screen.texts())
        @Suppress("UNCHECKED_CAST")
        assertEquals(1, (server.store["customers"] as List<Obj>).size)
    }

    @Test
    fun aProfileChangeShowsWhenTheProfileIsOpenedAgain() {
        val screen = myPage("token-customer-1").tap("Profile").waitFor("Hana")
        // the seeded design checks the phone number: its country comes from the picker
        screen.tap("US +1").tap("JP +81").waitFor("JP +81")
        screen.type("First name", "Hanako").type("Phone number", "09012345678").tap("Save")
        @Suppress("UNCHECKED_CAST")
        val stored = (server.store["customers"] as List<Obj>).first()
        repeat(100) { if (stored["firstName"] != "Hanako") screen.idle() }
        assertEquals(listOf("Hanako", "+819012345678"), listOf(stored["firstName"], stored["phone"]))
        screen.back().tap("Profile").waitFor("Hanako")
        assertTrue(screen.texts().toString(), "Hanako" in screen.texts() && "Sato" in screen.texts())
        // off the account screens before the end
        screen.back().tap("Home").waitFor("Guide")
    }

    @Test
    fun anAddedAddressIsListed() {
        val screen = myPage("token-customer-1").tap("Addresses").tap("Add address").waitFor("New address")
        screen.type("First name", "Hana").type("Postal code", "150-0001").type("Prefecture", "Tokyo").type("City", "Shibuya")
            .type("Address", "1-2-3 Jingumae").type("Building", "Room 101").type("Phone number", "0312345678").tap("Save")
        screen.waitFor("1-2-3 Jingumae")
        assertTrue(screen.texts().toString(), "Addresses" in screen.texts() && "150-0001 Shibuya Tokyo" in screen.texts())
        // off the account screens before the end
        screen.back().tap("Home").waitFor("Guide")
    }

    @Test
    fun theOrdersPageListsTheStoredOrderAndOpensIt() {
        val screen = myPage("token-customer-1").tap("Orders").waitFor("#1001")
        assertTrue(screen.texts().toString(), "2026-10-12" in screen.texts())
        screen.tap("#1001").waitFor("Linen Shirt × 2")
        assertTrue(screen.texts().toString(), "#1001" in screen.texts())
        // off the account screens before the end
        screen.back().back().tap("Home").waitFor("Guide")
    }
}
