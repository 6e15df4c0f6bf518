/*
 * Checks the Chat footer tab with and without a plugin key on ChatSupport, a shared static value
 * that the After hook resets to empty. The activity the tab starts is read from Robolectric's
 * shadow application, and AppScreen.open then builds it from that intent so its texts can be read.
 */
package com.garrerex.android

import androidx.datastore.preferences.core.edit
import app.customer.CustomerAccessTokenDao
import app.storefront.storefrontDataStore
import app.support.ChatSupport
import com.dordavel.channel.plugin.android.MessengerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Chat footer tab opens the chat's messenger once the chat has booted with the plugin key setting. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @After
    fun noKey() {
        // JUnit runs this even when a test fails, so a key set by one test never reaches the next.
        ChatSupport.pluginKey = ""
    }

    @Test
    fun withTheKeyTheChatTabOpensTheMessenger() {
        // Set before start, so the key is already in place when the app starts.
        ChatSupport.pluginKey = "test-plugin-key"
        val screen = AppScreen.start().tap("Chat")

        // nextStartedActivity takes the next intent off Robolectric's queue of started activities,
        // so each intent is returned only once.
        val started = shadowOf(screen.activity.application).nextStartedActivity
        assertEquals(MessengerActivity::class.java.name, started.component?.className)
        val messenger = AppScreen.open(started)
        assertTrue(messenger.texts().toString(), "Chat messenger is open" in messenger.texts())
    }

    @Test
    fun withoutAKeyTheTapOpensNothingAndTheAppGoesOn() {
        // a guest: an earlier test may have left a customer's token in the DataStore
        runBlocking { RuntimeEnvironment.getApplication().storefrontDataStore.edit { it.remove(CustomerAccessTokenDao.CUSTOMER_ACCESS_TOKEN_KEY) } }
        val screen = AppScreen.start().tap("Chat")

        // null means the tap started no activity; the Favorites tap after it shows that the app
        // still responds.
        assertNull(shadowOf(screen.activity.application).nextStartedActivity)
        screen.tap("Favorites")
        assertTrue(screen.texts().toString(), "Log in to see your favorites" in screen.texts())
    }
}
