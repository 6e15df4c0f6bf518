/*
 * Checks the my page footer tab for the signed-in customer: which rows show, what the favourites,
 * settings, member id, delete cache and rank rows open, and how the installed addons hide rows.
 * The server is created unstarted, so a test can edit its store before openMyPage stores the token
 * and starts it; signOut then stops it and removes the token. Row texts are compared through
 * MyPageItemKey's toString.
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
import android.content.ClipboardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The my page from the seeded footer tab, signed in as the seeded customer: its rows follow the app's addons. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    /**
     * Not started here: withTheTicketAddonOffItsRowIsGone edits the addon list first, and
     * openMyPage starts it.
     */
    private val server = BackendServer()

    @After
    fun signOut() {
        server.stop()
        // Removing the token keeps later tests, which share the app's DataStore, from starting
        // signed in.
        runBlocking { ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) } }
    }

    private fun openMyPage(): AppScreen {
        runBlocking {
            ApplicationProvider.getApplicationContext<App>().storefrontDataStore.edit { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-customer-1" }
        }
        // Waiting for the customer's name and then the scan row makes sure the rows below the card
        // have composed before a test reads them.
        return AppScreen.start(server.start()).waitFor("My page").tap("My page").waitFor("Hana Sato").waitFor(MyPageItemKey.MyPageItemScan.toString())
    }

    @Test
    fun theSignedInCustomersRowsShowAndTheFavouritesRowOpensTheFavourites() {
        val screen = openMyPage()
        val rows = listOf(MyPageItemKey.MyPageItemTicket, MyPageItemKey.MyPageItemScan, MyPageItemKey.MyPageItemFavoriteProducts)
        for (row in rows) assertTrue("$row not in ${screen.texts()}", row.toString() in screen.texts())
        // The favourites list loads after navigation, so the extra idle lets it settle before the
        // check.
        screen.tap(MyPageItemKey.MyPageItemFavoriteProducts.toString()).waitFor("Linen Shirt").idle()
        assertTrue(screen.texts().toString(), "Linen Shirt" in screen.texts())
    }

    @Test
    fun theAppsCustomerActionRowOpensWhatItsActionNames() {
        // the stand-in's one customer action, SETTING, opens the settings page
        openMyPage().tap("App settings").waitFor(MyPageItemKey.SettingPageTermsOfUse.toString())
    }

    @Test
    fun theStorefrontCardShowsThePointsAndItsRankRowOpensThePointHistory() {
        val screen = openMyPage()
        // the card (storefrontScreen's pointHistorySection) and the rank row of the earned-point rule (memberCardSection)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("1,200 pt", "1600 more points to Points", "1400 pt")))
        screen.tap("Silver").waitFor("Welcome bonus")
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp") // the list composes no row below the screen
    fun theMemberIdRowCopiesTheCustomersIdAndTheDeleteCacheRowSaysItIsDone() {
        val screen = openMyPage()
        val deleteCache = MyPageItemKey.MyPageItemDeleteCache.toString()
        screen.tap(MyPageItemKey.MyPageItemUserInfoId.toString()).waitFor(MyPageItemKey.MyPageItemUserInfoFinishedCopyIdMessage.toString())
        val clipboard = ApplicationProvider.getApplicationContext<App>().getSystemService(ClipboardManager::class.java)!!
        // The member id row puts the customer's id on the system clipboard, read back here.
        assertEquals("customer-1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Each finish message is a dialog; Ok closes it before the next row can be tapped.
        screen.tap(MyPageItemKey.Ok.toString()).tap(deleteCache).waitFor(MyPageItemKey.MyPageItemFinishedDeleteCache.toString())
        // Ends on Home and waits for its content, so the test does not end on the my page.
        screen.tap(MyPageItemKey.Ok.toString()).tap("Home").waitFor("Guide")
    }

    @Test
    fun withTheTicketAddonOffItsRowIsGone() {
        @Suppress("UNCHECKED_CAST")
        val addon = (((server.store["viewer"] as Obj)["application"] as Obj)["mobileApp"] as Obj)["addon"] as Obj
        // With only QR_CODE_PROMOTION installed, the ticket row goes while the scan row stays.
        addon["installed"] = listOf("QR_CODE_PROMOTION")
        val screen = openMyPage().idle()
        val texts = screen.texts()
        assertFalse(texts.toString(), MyPageItemKey.MyPageItemTicket.toString() in texts)
        assertTrue(texts.toString(), MyPageItemKey.MyPageItemScan.toString() in texts)
        // leaves the my page as the other test does: a test that ends on it leaves the next one's app without answers
        screen.tap(MyPageItemKey.MyPageItemFavoriteProducts.toString()).waitFor("Linen Shirt").idle()
    }
}
