/*
 * Drives the cart tab through AppScreen against a BackendServer, then checks both the screen's
 * texts and the server's in-memory store, which the tests read and change directly through
 * server.store. Each test signs in by writing a customer access token into the storefront
 * DataStore before AppScreen.start, and the After hook removes that token again because the
 * DataStore outlives a test. cart() and lines() read the first cart of the store's cartPage entry
 * anew on each call. Amounts are compared through yen(), which formats with the app's own
 * formatPrice, so the expected strings match the app's output.
 */
package com.garrerex.android

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.common.formatPrice
import app.customer.CustomerAccessTokenDao
import app.graphql.type.CurrencyCode
import app.model.Money
import app.storefront.storefrontDataStore
import com.garrerex.stub.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart page (Cart footer tab) and its use-points and note pages, as the seeded customer, against the stand-in's cart. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, started
     * from the seeded store.
     */
    private val server = BackendServer().start()

    @After
    fun stop() {
        // Removes only the token key, leaving other stored preferences; without this a later test
        // that expects a guest would start signed in.
        server.stop()
        // later tests start as a guest
        runBlocking {
            ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) }
        }
    }

    /**
     * Unchecked casts: a missing cartPage map fails with a cast error, and an empty carts list
     * makes first() throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cart() = ((server.store["cartPage"] as Map<String, Any?>)["carts"] as List<Map<String, Any?>>).first()

    /**
     * Read from the store on each call, so assertions made after a tap see the server's current
     * lines, not a copy taken earlier.
     */
    @Suppress("UNCHECKED_CAST")
    private fun lines() = cart()["lines"] as List<Map<String, Any?>>

    /** An amount of yen as the app writes it. */
    private fun yen(amount: Int) = formatPrice(Money(amount.toString(), CurrencyCode.JPY), false)

    /** The signed-in customer's app on the cart tab. */
    private fun openCart(): AppScreen {
        // runBlocking returns only after the edit is stored, so the app's first read at start
        // already finds the token.
        runBlocking {
            ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit {
                it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-customer-1"
            }
        }
        // Waiting for a line's title means the cart has loaded before any test reads texts or
        // taps.
        return AppScreen.start(server).tap("Cart").waitFor("Linen Shirt")
    }

    @Test
    fun theCartTabShowsTheLinesAndTheSubtotalFromTheStore() {
        // containsAll ignores order, so each expected text only has to appear somewhere on the
        // screen.
        val texts = openCart().texts()
        // 2 × ¥4,800 + 1 × ¥3,000; the tax included at 10% is ¥1,145.
        assertTrue(texts.toString(), texts.containsAll(listOf("Linen Shirt", "Canvas Tote", yen(9600), "Subtotal (3 items)", yen(12600), yen(1145))))
    }

    @Test
    fun changingAQuantityOrRemovingALineChangesTheServersCartAndTheTotal() {
        val screen = openCart()
        // the quantity and Remove act on the line chosen in the first commit's cart list (CartListContent kind 6)
        assertTrue(screen.texts().none { it == "+" })
        // One + takes Linen Shirt from 2 to 3, so the count is 3 + 1 = 4 items and the total 3 ×
        // ¥4,800 + ¥3,000 = ¥17,400.
        screen.tap("Linen Shirt").tap("+").waitFor("Subtotal (4 items)")
        // The quantity is read from the server's store, which shows the change was sent to the
        // server and not only drawn.
        assertEquals(3, lines().first()["quantity"])
        assertTrue(screen.texts().contains(yen(17400)))
        // Remove acts on the still-chosen Linen Shirt line, leaving Canvas Tote alone at ¥3,000.
        screen.tap("Remove").waitFor("Subtotal (1 items)")
        assertEquals(listOf("Canvas Tote"), lines().map { (it["merchandise"] as Map<*, *>)["product"].let { p -> (p as Map<*, *>)["title"] } })
        assertTrue(screen.texts().contains(yen(3000)))
    }

    @Test
    fun usingPointsAppliesTheDiscountAndMoreThanTheApprovedPointsAreRefused() {
        // 5000 is more than the 1200 points shown as available, so the first Apply must leave no
        // discount code on the customer.
        val screen = openCart().tap("Use points").waitFor("Available: 1200 pt")
        screen.type("Points to use", "5000").tap("Apply")
        @Suppress("UNCHECKED_CAST")
        fun code() = (server.store["customers"] as List<Map<String, Any?>>).first()["pointDiscountCode"]
        assertNull(code())
        screen.type("Points to use", "500").tap("Apply").waitFor("Applied: 500 pt")
        // The applied points are stored as a number, so 500 compares equal to the stored value.
        assertEquals(500, (code() as Map<*, *>)["point"])
        // Back returns to the cart page; waiting for the discount row means the cart has reloaded
        // before the amounts are checked.
        screen.back().waitFor("Points discount")
        // ¥12,600 less 500 points
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("-" + yen(500), yen(12100))))
    }

    @Test
    fun savingANoteStoresItOnTheCart() {
        val screen = openCart().tap("Note")
        screen.type("Note", "Please leave it at the door").tap("Save").waitFor("Please leave it at the door")
        // The note is read back from the server's cart, and the subtotal check shows that saving
        // it left the lines unchanged.
        assertEquals("Please leave it at the door", cart()["note"])
        assertTrue(screen.texts().contains("Subtotal (3 items)"))
    }

    /**
     * Searches the window's views depth first for a WebView, idling between up to 50 tries, and
     * returns null if none ever appears, which the guest test relies on.
     */
    private fun AppScreen.webView(): WebView? {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        repeat(50) { find(activity.window.decorView)?.let { return it }; idle() }
        return null
    }

    @Test
    fun checkoutOpensTheWebCheckoutThroughTheCustomersMultipassUrl() {
        val screen = openCart().tap("I agree").tap("Checkout")
        // lastLoadedUrl is Robolectric's record of the WebView's last requested URL; nothing is
        // fetched from the network.
        val url = shadowOf(screen.webView() ?: error("no web checkout: ${screen.texts()}")).lastLoadedUrl
        val prefix = "https://shop.example/account/login/multipass/"
        assertTrue(url, url.startsWith(prefix))
        // The path after the prefix is decoded as URL-safe Base64 and compared as exact JSON text,
        // so key order and spacing matter; return_to uses only the part of the cart id after its
        // last slash.
        val token = String(java.util.Base64.getUrlDecoder().decode(url.removePrefix(prefix)))
        assertEquals("""{"email":"hana@example.com","return_to":"https://shop.example/cart/c/${(cart()["id"] as String).substringAfterLast('/')}"}""", token)
        // the web checkout took the checkout page's place
        screen.back().waitFor("Subtotal (3 items)")
    }

    @Test
    fun aGuestIsAskedToLogInWhereCheckoutRequiresAnAccount() {
        @Suppress("UNCHECKED_CAST")
        val setting = ((server.store["cartPage"] as Map<String, Any?>)["checkout"] as Map<String, Any?>)["setting"] as MutableMap<String, Any?>
        // Written into the server's checkout setting before the cart opens, so the page the app
        // loads requires an account.
        setting["checkoutCustomerAccountCondition"] = "REQUIRED"
        val screen = openCart().tap("I agree")
        // the customer signs out while the cart is on the screen
        runBlocking { ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) } }
        // The token is gone by now, so Checkout shows the login prompt, and webView() must come
        // back null after all its tries.
        screen.tap("Checkout").waitFor("Log in to check out")
        assertNull(screen.webView())
        screen.tap("Log in").waitFor("Password")
    }
}
