/*
 * Tests the customer's ticket list and detail pages through the whole app. openTickets signs the
 * seeded customer in by writing an access token to the storefront DataStore, starts the app
 * against BackendServer and walks the my page to its ticket row. Tests that need other tickets
 * edit the server's live ticket list before opening. After each test, both the server and the
 * token are removed.
 */
package com.garrerex.android

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.customer.CustomerAccessTokenDao
import app.storefront.storefrontDataStore
import app.strings.MyPageItemKey
import com.garrerex.stub.BackendServer
import com.garrerex.stub.Obj
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's tickets, opened from the my page's ticket row: each ticket's name and validity, or that it expired. */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {
    private val server = BackendServer().start()
    /**
     * Expired rows are matched by the label key's text, not by a fixed literal.
     */
    private val expired = MyPageItemKey.CustomerTicketsPageExpired.toString()

    @After
    fun stop() {
        server.stop()
        // The DataStore belongs to the application rather than the test, so the token is removed
        // to keep the next test from starting signed in.
        runBlocking { ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) } }
    }

    @Test
    fun theTicketRowShowsTheCustomersTickets() {
        val texts = openTickets().texts()
        assertTrue(texts.toString(), "Spring tea party" in texts && "Winter workshop" in texts)
        // the spring ticket ended in May 2026: only the label; the winter one shows its dates
        assertEquals(texts.toString(), 1, texts.count { it == expired })
        // Dates show as yyyy/MM/dd, with "~" between the start and the end.
        assertTrue(texts.toString(), "2026/12/01 ~ 2099/01/31" in texts)
        assertFalse(texts.toString(), texts.any { it.startsWith("2026/04/01") })
    }

    @Test
    fun aTicketExpiresOnceItsEndHasPassed() {
        val tickets = tickets()
        // The seeded tickets are removed, so only the two below are listed.
        tickets.clear()
        // The end times are set one day either side of now, so the outcome does not depend on the
        // date of the run.
        tickets += ticket("Yesterday's tour", Instant.now().minus(1, ChronoUnit.DAYS))
        tickets += ticket("Tomorrow's tour", Instant.now().plus(1, ChronoUnit.DAYS))
        val texts = openTickets().waitFor("Tomorrow's tour").texts()
        // Filtering keeps the list's order, so this checks that the expired label comes right
        // after yesterday's tour and that the tickets keep the order in which they were added.
        assertEquals(texts.toString(), listOf("Yesterday's tour", expired, "Tomorrow's tour"),
            texts.filter { it == expired || it.endsWith("tour") })
    }

    @Test
    fun aCustomerWithoutTicketsGetsAnEmptyList() {
        tickets().clear()
        val texts = openTickets().texts()
        // The page's title still shows with no tickets, but no expired label or date range does.
        assertTrue(texts.toString(), MyPageItemKey.MyPageItemTicket.toString() in texts)
        assertFalse(texts.toString(), expired in texts || texts.any { "~" in it })
    }

    @Test
    fun aTicketOpensItsDetailAndBackShowsTheListAgain() {
        // the programme and point change pages first leave the customer's answers in the client's cache
        val screen = openTickets(MyPageItemKey.MyPageItemCustomerProgram to "Silver", MyPageItemKey.MyPageItemPointChangeActivities to "Welcome bonus")
        val texts = screen.tap("Winter workshop").waitFor("Show this ticket at the store's counter.").texts()
        assertTrue(texts.toString(), "Winter workshop" in texts && "2026/12/01 ~ 2099/01/31" in texts && "Workshop details" in texts)
        val list = screen.back().waitFor("Spring tea party", 10).texts()
        assertTrue(list.toString(), "Spring tea party" in list && "Winter workshop" in list)
    }

    /**
     * The start is fixed and the end uses Instant's ISO-8601 text; the ids and image URL are
     * derived from the name, so each ticket's are distinct.
     */
    private fun ticket(name: String, endAt: Instant): Obj = mutableMapOf(
        "id" to "ticket-$name", "name" to name, "startAt" to "2026-01-01T00:00:00Z", "endAt" to endAt.toString(),
        "product" to mapOf("id" to "ticket-product-$name", "image" to mapOf("id" to "image-$name", "url" to "https://cdn.example/$name.png")),
    )

    @Suppress("UNCHECKED_CAST")
    private fun tickets() = (server.store["customerTickets"] as Obj)["customer-1"] as MutableList<Obj>

    /** Signs in as the seeded customer, opens the my page footer tab, each row of [before] until its text shows and back, and taps its ticket row. */
    private fun openTickets(vararg before: Pair<MyPageItemKey, String>): AppScreen {
        runBlocking {
            // The token is written before the app starts, so its first load is made as the
            // signed-in customer.
            ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-customer-1" }
        }
        val screen = AppScreen.start(server).waitFor("My page").tap("My page").waitFor(MyPageItemKey.MyPageItemTicket.toString())
        before.forEach { (row, text) -> screen.tap(row.toString()).waitFor(text).back() }
        // Waits for the tickets page's own title text before returning the screen.
        return screen.tap(MyPageItemKey.MyPageItemTicket.toString()).waitFor("My page item ticket").idle()
    }
}
