/*
 * Runs the app under Robolectric against a BackendServer, signed in as customer-1 by writing that
 * customer's access token into the storefront DataStore. Each test opens a footer tab, taps a row,
 * waits for a text and checks the texts on screen. Some tests first add point-log entries to
 * customer-1's ledger inside server.store, so the app's first load already sees them. stop() has
 * to run after each test, because the DataStore keeps the token between tests.
 */
package com.garrerex.android

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.customer.CustomerAccessTokenDao
import app.storefront.storefrontDataStore
import app.strings.MyPageItemKey
import com.garrerex.stub.BackendServer
import com.garrerex.stub.Obj
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member programmes, the point changes and a point log, opened from the my page and the member card. */
@RunWith(RobolectricTestRunner::class)
class ProgramTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server with fresh
     * seeded data.
     */
    private val server = BackendServer().start()
    private val programme = MyPageItemKey.MyPageItemCustomerProgram.toString()

    @After
    fun stop() {
        server.stop()
        // Only the token key is removed, so the next test starts as a guest while other stored
        // keys stay.
        runBlocking { ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) } }
    }

    @Test
    fun theProgrammeShowsTheRankAndWhatIsLeftFromTheLedger() {
        // the rule's year counts 500 + 900 + 1000 earned (not the use of 200, nor the order of 2025): Silver, 600 to Gold
        ledger() += entry("Old order", "2025-12-31T00:00:00Z", 5000)
        // This 1000 falls inside the programme year, so earned points are 2400 and the Gold
        // threshold of 3000 leaves 600.
        ledger() += entry("Birthday", "2026-12-01T00:00:00Z", 1000)
        val texts = open("My page", programme).waitFor("600 more points to Gold").texts()
        assertTrue(texts.toString(), "Silver" in texts && "2400 pt" in texts && "Gold: 3000 pt" in texts && "2026/01/01 ~ 2027/01/01" in texts)
    }

    @Test
    fun theErpProgrammeShowsTheHigherRankAndTheRule() {
        val texts = open("Member card", programme).waitFor("Yearly rank by earned points").texts()
        assertTrue(texts.toString(), "Silver" in texts && "Gold: 3000 pt" in texts && "Points x1.5" in texts)
    }

    @Test
    fun thePointChangePageLoadsOnceAndListsTheChanges() {
        // The page is left to idle five more times so that a second fetch, if there were one, is
        // counted.
        val screen = open("My page", MyPageItemKey.MyPageItemPointChangeActivities.toString()).waitFor("Welcome bonus")
        repeat(5) { screen.idle() }
        val texts = screen.texts()
        // The filter keeps the screen's order, so this checks both which entries are listed and
        // the order they appear in.
        assertEquals(texts.toString(), listOf("Used at checkout", "Order #1001", "Welcome bonus"),
            texts.filter { it in setOf("Welcome bonus", "Order #1001", "Used at checkout") })
        // server.operations records the name of each request; exactly one means the page did not
        // fetch again.
        assertEquals(1, server.operations.count { it == "ErpPointChangeActivities" })
    }

    @Test
    fun aPointLogOfTheHistoryOpensItsDetail() {
        // On the member card the rank row, which shows "Silver", opens the point history.
        val texts = open("Member card", "Silver").waitFor("Welcome bonus").tap("Welcome bonus")
            .waitFor(MyPageItemKey.PointLogDetailTitleLabel.toString()).texts()
        assertTrue(texts.toString(), "Welcome bonus" in texts && "500 Points" in texts && "2026/09/01" in texts && "2027/09/01" in texts)
    }

    /**
     * The id is built from the title, so two entries with the same title would share an id.
     */
    private fun entry(title: String, createdAt: String, point: Int): Obj = mutableMapOf(
        "__typename" to "ShopifyVIPAppPointLogPlusOrder", "id" to "point-log-$title", "title" to title, "point" to point,
        "createdAt" to createdAt, "expiresAt" to null,
    )

    @Suppress("UNCHECKED_CAST")
    private fun ledger() = ((((server.store["memberProgram"] as Obj)["customers"] as Obj)["customer-1"] as Obj)["pointLedger"]) as MutableList<Obj>

    /** Signs in as the seeded customer, opens the footer tab [tab] (My page or Member card) and taps [row]. */
    private fun open(tab: String, row: String): AppScreen {
        runBlocking {
            // The token is written before AppScreen.start so the app starts signed in.
            ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-customer-1" }
        }
        return AppScreen.start(server).waitFor(tab).tap(tab).waitFor(row).tap(row).idle()
    }
}
