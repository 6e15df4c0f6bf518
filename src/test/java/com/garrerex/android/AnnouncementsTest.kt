package com.garrerex.android

import androidx.datastore.preferences.core.edit
import app.customer.CustomerAccessTokenDao
import app.storefront.storefrontDataStore
import com.garrerex.stub.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {
    private val server = BackendServer().start()

    private fun signIn() = runBlocking {
        RuntimeEnvironment.getApplication().storefrontDataStore.edit { it[CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY] = "token-customer-1" }
    }

    @Suppress("UNCHECKED_CAST")
    private fun unreadCount(): Any? {
        val data = server.execute("{ viewer { application { mobileApp { customerWithoutStorefrontAPI { announcementUnreadCount } } } } }", token = "token-customer-1")["data"]
        return Regex("announcementUnreadCount=(\\d+)").find(data.toString())!!.groupValues[1].toInt()
    }

    /** Idles until [text] shows (the stand-in answers on its own threads), at most 10 s. */
    private fun AppScreen.await(text: String) = apply {
        repeat(100) { if (text in texts()) return@apply; idle() }
    }

    @Test
    fun theNewsTabListsTheAnnouncementsNewestFirstAndATextOneOpens() {
        signIn()
        val screen = AppScreen.start(server).await("News").tap("News").await("Welcome")
        val texts = screen.texts()
        val rows = listOf("Winter sale", "You won the raffle", "Welcome").map { texts.indexOf(it) }
        assertTrue(texts.toString(), rows.all { it >= 0 } && rows == rows.sorted())
        screen.tap("Welcome").await("Thank you for installing the app.")
        assertTrue(screen.texts().toString(), "Thank you for installing the app." in screen.texts())
        screen.back()
        assertTrue(screen.texts().toString(), "Winter sale" in screen.texts())
    }

    @Test
    fun seeingTheListMarksThemAllRead() {
        signIn()
        assertEquals(2, unreadCount())
        val screen = AppScreen.start(server).await("News").tap("News").await("Welcome")
        assertEquals(0, unreadCount())
        // a second visit finds nothing unread and still lists all three
        screen.back().await("News").tap("News").await("Welcome")
        assertEquals(0, unreadCount())
        assertTrue(screen.texts().toString(), listOf("Winter sale", "You won the raffle", "Welcome").all { it in screen.texts() })
    }

    @Test
    fun aGuestSeesNoAnnouncementsAndMarksNothing() {
        val screen = AppScreen.start(server).await("News").tap("News")
        assertTrue(screen.texts().toString(), "Welcome" !in screen.texts())
        assertEquals(2, unreadCount())
    }
}
