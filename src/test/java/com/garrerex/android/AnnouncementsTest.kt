/*
 * Tests the news tab and the announcement screens against a BackendServer, covering order, opening
 * an announcement, read marking, guests, deep links, rows that lack their data, and paging. A test
 * signs in by writing the seeded customer's token to the storefront DataStore before the app
 * starts. unreadCount then asks the server directly with that token, so the read state the UI
 * stored can be checked apart from what the screen shows. Some tests add announcements to the
 * server's mutable store before the app starts, so that the first query already returns them.
 */
package com.garrerex.android

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import app.api.ApiSettings
import app.customer.CustomerAccessTokenDao
import app.storefront.storefrontDataStore
import com.garrerex.android.components.MainActivity
import com.garrerex.stub.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly started
     * server with the seeded data.
     */
    private val server = BackendServer().start()

    private fun signIn() = runBlocking {
        RuntimeEnvironment.getApplication().storefrontDataStore.edit { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-customer-1" }
    }

    /** The DataStore outlives a test's application, so a guest's test removes the token. */
    private fun signOut() = runBlocking {
        RuntimeEnvironment.getApplication().storefrontDataStore.edit { it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun unreadCount(): Any? {
        val data = server.execute("{ viewer { application { mobileApp { customerWithoutStorefrontAPI { announcementUnreadCount } } } } }", token = "token-customer-1")["data"]
        return Regex("announcementUnreadCount=(\\d+)").find(data.toString())!!.groupValues[1].toInt()
    }

    @Test
    fun theNewsTabListsTheAnnouncementsNewestFirstAndATextOneOpens() {
        signIn()
        val screen = AppScreen.start(server).tap("News").waitFor("Welcome")
        val texts = screen.texts()
        // indexOf returns -1 for a missing title, so the all check proves presence and the
        // comparison with the sorted list proves newest-first order.
        val rows = listOf("Winter sale", "You won the raffle", "Welcome").map { texts.indexOf(it) }
        assertTrue(texts.toString(), rows.all { it >= 0 } && rows == rows.sorted())
        screen.tap("Welcome").waitFor("Thank you for installing the app.")
        assertTrue(screen.texts().toString(), "Thank you for installing the app." in screen.texts())
        screen.back()
        assertTrue(screen.texts().toString(), "Winter sale" in screen.texts())
    }

    @Test
    fun seeingTheListMarksThemAllRead() {
        signIn()
        // Two of the three seeded announcements start unread, and showing the list drops the
        // server's count to 0.
        assertEquals(2, unreadCount())
        val screen = AppScreen.start(server).tap("News").waitFor("Welcome")
        assertEquals(0, unreadCount())
        // a second visit finds nothing unread and still lists all three
        screen.back().tap("News").waitFor("Welcome")
        assertEquals(0, unreadCount())
        assertTrue(screen.texts().toString(), listOf("Winter sale", "You won the raffle", "Welcome").all { it in screen.texts() })
    }

    @Test
    fun aGuestSeesNoAnnouncementsAndMarksNothing() {
        signOut()
        // No wait here: a guest has no announcement row to wait for.
        val screen = AppScreen.start(server).tap("News")
        assertTrue(screen.texts().toString(), "Welcome" !in screen.texts())
        // Still 2, because nothing was marked read for the seeded customer.
        assertEquals(2, unreadCount())
    }

    @Test
    fun theAnnouncementDeepLinkOpensItByMasterIdAndAnUnknownIdOffersARetry() {
        signIn()
        // The activity is built here directly from an intent, so the endpoint is set to this
        // server by hand before the build.
        ApiSettings.endpoint = server.url
        // The master id sits inside literal quotes in the deep link's path.
        fun open(masterId: String) = AppScreen(Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("com.garrerex.android://announcement/\"$masterId\""))).setup().get())
        val screen = open("announcement-master-1").waitFor("Welcome")
        assertTrue(screen.texts().toString(), "Thank you for installing the app." in screen.texts())
        // announcement-master-9 is not in the seeded data, so the screen ends on the failure text.
        val missing = open("announcement-master-9").waitFor("Failed to load")
        assertTrue(missing.texts().toString(), "Failed to load" in missing.texts())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aRaffleAnnouncementWithoutItsResultDrawsNoRowAndTheNextPageLoadsAtTheListsEnd() {
        signIn()
        val announcements = (server.store["customers"] as List<MutableMap<String, Any?>>)[0]["announcements"] as MutableList<Any?>
        // The applicant's loserResult is null, the case in which no row may be drawn for it.
        announcements += mutableMapOf("__typename" to "ShopifyAnnouncementRaffleLose", "id" to "announcement-lose", "publishTime" to "2026-12-02T10:00:00Z",
            "isRead" to false, "content" to mapOf("id" to "content-lose", "title" to "Raffle lost", "applicant" to mapOf("id" to "applicant-lose", "loserResult" to null)))
        // Twenty read text announcements, one day apart. %02d keeps the day two digits: i = 0
        // gives day 30, and i = 19 gives day 11, the oldest.
        repeat(20) { i ->
            announcements += mutableMapOf("__typename" to "ShopifyAnnouncementText", "id" to "announcement-old-$i", "publishTime" to "2026-10-%02dT09:00:00Z".format(30 - i),
                "isRead" to true, "content" to mapOf("id" to "content-old-$i", "title" to "Older $i", "imageURL" to null, "message" to "Old news $i"))
        }
        val screen = AppScreen.start(server).tap("News").waitFor("Winter sale")
        assertTrue(screen.texts().toString(), "Raffle lost" !in screen.texts() && "You won the raffle" in screen.texts())
        // 24 announcements: the first page holds 20; showing its last row asks for the rest
        fun scrollTo(index: Int) {
            // Calls the list's ScrollToIndex semantics action, so the lazy list composes that row
            // without a gesture. idle then lets any page load that the row started finish.
            screen.nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
            screen.idle()
        }
        // 19 is the last row of a 20-row first page and starts the next request; the second call
        // then scrolls on toward the end of the longer list.
        scrollTo(19)
        scrollTo(23)
        assertTrue(screen.waitFor("Older 19").texts().toString(), "Older 19" in screen.texts())
    }

    /** The wait kind reads its applicant (Applicant, waitingResult) and the win kind its WinnerApplicant; both rows show. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun aRaffleWaitAnnouncementShowsBesideTheWin() {
        signIn()
        val announcements = (server.store["customers"] as List<MutableMap<String, Any?>>)[0]["announcements"] as MutableList<Any?>
        // This wait announcement's applicant carries a waitingResult, unlike the lose one above.
        announcements += mutableMapOf("__typename" to "ShopifyAnnouncementRaffleWait", "id" to "announcement-wait", "publishTime" to "2026-11-25T10:00:00Z",
            "isRead" to false, "content" to mapOf("id" to "content-wait", "title" to "Raffle drawing soon", "applicant" to mapOf("id" to "applicant-wait", "waitingResult" to mapOf("id" to "result-wait"))))
        val screen = AppScreen.start(server).tap("News").waitFor("Raffle drawing soon")
        assertTrue(screen.texts().toString(), listOf("Winter sale", "Raffle drawing soon", "You won the raffle").all { it in screen.texts() })
    }
}
