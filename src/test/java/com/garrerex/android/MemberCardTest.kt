/*
 * Checks the member card footer tab and the point history it opens, against a BackendServer whose
 * memberProgram entry holds the rank rule and each customer's point ledger. Each test edits that
 * store through the rule and ledger helpers, then calls openMemberCard, which adds the tab, sets
 * or clears the stored customer token and waits for the card. The expected numbers follow from the
 * seeded ledger, so changing its entries or the rule changes the asserted totals.
 */
package com.garrerex.android

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.customer.CustomerAccessTokenDao
import app.storefront.storefrontDataStore
import com.garrerex.stub.BackendServer
import com.garrerex.stub.Obj
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import app.strings.MyPageItemKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member card tab: the signed-in customer's card with points and rank, its rank-up row, and the point history it opens. */
@RunWith(RobolectricTestRunner::class)
class MemberCardTest {
    @Test
    fun memberCardTabShowsTheCustomersPointsAndRank() {
        val texts = openMemberCard(BackendServer().start()).texts()
        assertTrue(texts.toString(), "Hana Sato" in texts)
        assertTrue(texts.toString(), "1,200 pt" in texts) // the ledger: 500 + 900 - 200
        assertTrue(texts.toString(), "Rank: Silver" in texts) // 1400 earned of Silver's 1000
        // the rank-up row of the earned-point rule: Gold's 3000 less the 1400 earned
        assertTrue(texts.toString(), "1600 more points to Points" in texts)
        // Earned points are 500 + 900 = 1400; the 200 spent lowers the balance but not this
        // figure.
        assertTrue(texts.toString(), "1400 pt" in texts)
        // No seeded entry expires soon, so the expiry line is absent.
        assertFalse(texts.toString(), texts.any { it.startsWith("Expires in") })
    }

    @Test
    fun rankUpRowFollowsTheRankRule() {
        val server = BackendServer().start()
        // Switching the rule to purchase price ranks by spend instead of earned points, so the
        // rank-up figures come from orders.
        rule(server)["calculationMethod"] = "PURCHASE_PRICE"
        val texts = openMemberCard(server).texts()
        // purchases 18000 + 30000 reach Silver (30000); Gold needs 100000
        assertTrue(texts.toString(), "Rank: Silver" in texts)
        // Gold's 100000 less the 48000 spent leaves 52,000; the next line's 48,000 is the spend so
        // far, and the earned-point row must be gone.
        assertTrue(texts.toString(), texts.any { it.startsWith("Rank more to") && it.endsWith("52,000") })
        assertTrue(texts.toString(), texts.any { it.endsWith("48,000") })
        assertFalse(texts.toString(), texts.any { it.endsWith("more points to Points") })
    }

    @Test
    fun expiringPointsShowOnlyWhenSomeExpireWithinTheWindow() {
        val server = BackendServer().start()
        val ledger = ledger(server)
        // The 300 points expiring in 3 days fall inside the window and the 50 at 30 days do not,
        // so the balance is 1200 + 300 + 50 = 1,550 while only 300 show as expiring.
        ledger += mutableMapOf<String, Any?>("id" to "point-log-soon", "title" to "Campaign", "point" to 300,
            "createdAt" to "2026-08-01T00:00:00Z", "expiresAt" to Instant.now().plus(3, ChronoUnit.DAYS).toString())
        ledger += mutableMapOf<String, Any?>("id" to "point-log-later", "title" to "Campaign 2", "point" to 50,
            "createdAt" to "2026-08-01T00:00:00Z", "expiresAt" to Instant.now().plus(30, ChronoUnit.DAYS).toString())
        val texts = openMemberCard(server).texts()
        assertTrue(texts.toString(), "1,550 pt" in texts)
        assertTrue(texts.toString(), "Expires in 14 days: 300 pt" in texts)
    }

    @Test
    fun aGuestGetsNoCard() {
        // With no token the card never loads, so awaitText skips its wait and the texts are read
        // at once.
        val texts = openMemberCard(BackendServer().start(), token = null).texts()
        assertFalse(texts.toString(), "Hana Sato" in texts)
        assertFalse(texts.toString(), texts.any { it.startsWith("Rank") })
    }

    @Test
    fun theRankRowOpensThePointHistoryNewestFirst() {
        // Tapping the rank name opens the history; waiting for the oldest entry means the list has
        // loaded to its end.
        val screen = openMemberCard(BackendServer().start()).tap("Silver").awaitText("Welcome bonus")
        val texts = screen.texts()
        val titles = listOf("Order #1002", "Used at checkout", "Order #1001", "Welcome bonus")
        assertTrue(texts.toString(), texts.containsAll(titles))
        // the pending order points first, then the ledger newest first
        assertEquals(titles, texts.filter { it in titles })
        assertTrue(texts.toString(), "-200 Points" in texts && "900 Points" in texts && "120 Points" in texts)
        assertTrue(texts.toString(), "2026/10/12" in texts)
        // Back returns to the card rather than leaving the tab.
        screen.back()
        assertTrue(screen.texts().toString(), "Hana Sato" in screen.texts())
    }

    @Test
    fun aPointLogShowsWhetherItExpiredOrInHowManyDays() {
        val server = BackendServer().start()
        val ledger = ledger(server)
        // Clearing the ledger leaves exactly three 100-point logs, so each expiry case appears
        // once.
        ledger.clear()
        ledger += log("Old campaign", "2025-01-01T00:00:00Z", Instant.parse("2026-01-01T00:00:00Z"))
        // The extra hour keeps the remaining time above ten whole days while the test runs, so the
        // label reads 10 rather than 9.
        ledger += log("Birthday", "2025-02-01T00:00:00Z", Instant.now().plus(10, ChronoUnit.DAYS).plus(1, ChronoUnit.HOURS))
        // A null expiry gets neither the expired label nor an expires-in label.
        ledger += log("Adjustment", "2025-03-01T00:00:00Z", null)
        val texts = openMemberCard(server).tap("Regular").awaitText("Birthday").texts() // 300 earned points: the first rank
        // The screen shows the key's toString, as the count below compares.
        val expired = MyPageItemKey.PointLogUseCaseExpired.toString()
        assertEquals(texts.toString(), 1, texts.count { it == expired })
        assertEquals(texts.toString(), 1, texts.count { it.startsWith("Expires in") })
        assertTrue(texts.toString(), "Expires in 10 days" in texts)
    }

    /**
     * Builds one 100-point ledger entry whose id comes from its title, so titles in one ledger
     * must differ.
     */
    private fun log(title: String, createdAt: String, expiresAt: Instant?): Obj = mutableMapOf(
        "__typename" to "ShopifyVIPAppPointLogPlusOrder", "id" to "point-log-$title", "title" to title, "point" to 100,
        "createdAt" to createdAt, "expiresAt" to expiresAt?.toString(),
    )

    /** Starts the app with a member card footer tab, signed in with [token], and taps the tab. */
    private fun openMemberCard(server: BackendServer, token: String? = "token-customer-1"): AppScreen {
        // Appends a footer tab whose page is MEMBER_CARD, so the app shows a tab to tap.
        footerTabs(server) += mutableMapOf<String, Any?>("id" to "footer-tab-member-card", "titleEnglish" to "Member card",
            "titleJapanese" to "会員証", "page" to "MEMBER_CARD", "icon" to "MEMBER_CARD")
        val context = ApplicationProvider.getApplicationContext<App>()
        // The token lives in the app's storefront DataStore, which outlasts each test, so it is
        // set or removed every time.
        runBlocking {
            context.storefrontDataStore.edit {
                if (token != null) it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = token else it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY)
            }
        }
        // Waits for the customer's name only when signed in: a guest never sees it and would spend
        // all 20 idles.
        return AppScreen.start(server).awaitText("Member card").tap("Member card").awaitText("Hana Sato", token != null)
    }

    /** Idles until [text] shows (at most some seconds), so a slow first start does not fail the step. */
    private fun AppScreen.awaitText(text: String, wait: Boolean = true) = apply {
        // Up to 20 idle passes; once the text shows, the later passes do nothing, and with wait
        // false the loop runs zero times.
        repeat(if (wait) 20 else 0) { if (text !in texts()) idle() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun footerTabs(server: BackendServer) =
        ((((server.store["viewer"] as Obj)["application"] as Obj)["mobileApp"] as Obj)["footerTabs"] as Obj)["nodes"] as MutableList<Obj>

    @Suppress("UNCHECKED_CAST")
    private fun program(server: BackendServer) = server.store["memberProgram"] as Obj

    private fun rule(server: BackendServer) = program(server)["rule"] as Obj

    /**
     * The ledger of the customer keyed customer-1, returned as a mutable list so tests can add or
     * clear entries.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ledger(server: BackendServer) =
        (((program(server)["customers"] as Obj)["customer-1"] as Obj)["pointLedger"]) as MutableList<Obj>
}
