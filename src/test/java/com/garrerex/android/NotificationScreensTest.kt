/*
 * Checks the notification settings screen: the interest-condition switches and the push switch
 * write to the server's first customer, a refused write leaves its switch as it was, and a guest
 * sees none. Each test opens the settings page through openSettings and taps the row titled by its
 * key text. Assertions read both the server's store and the switch's toggle state from the
 * semantics tree.
 */
package com.garrerex.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.garrerex.stub.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification settings (route NotificationSetting), reached from the settings page, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationScreensTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /**
     * A getter, so each read reflects the store as the server has changed it.
     */
    @Suppress("UNCHECKED_CAST")
    private val customer get() = (server.store["customers"] as List<Map<String, Any?>>)[0]

    /** The on/off state of the switch row showing [text]. */
    private fun AppScreen.switchOf(text: String) = nodes().first { n ->
        n.config.getOrNull(SemanticsProperties.ToggleableState) != null &&
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    }.config[SemanticsProperties.ToggleableState]

    @Test
    fun switchingAnInterestConditionIsStoredByTheServer() {
        val screen = openSettings(server.url, "token-customer-1").tap("Notification setting title")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("New arrivals", "Sale")))
        assertEquals(ToggleableState.Off, screen.switchOf("Sale"))

        screen.tap("Sale")

        @Suppress("UNCHECKED_CAST")
        val conditions = customer["interestConditions"] as List<Map<String, Any?>>
        // Sale is the second condition; the first was already on and must stay so, so the tap
        // changed only its own entry.
        assertEquals(true, conditions[1]["isEnabled"])
        assertEquals(true, conditions[0]["isEnabled"])
        assertEquals(ToggleableState.On, screen.switchOf("Sale"))
    }

    @Test
    fun aSwitchTheServerRefusesStaysAsItWas() {
        val screen = openSettings(server.url, "token-customer-1").tap("Notification setting title")
        // the condition is gone from the server by the time the customer switches it
        @Suppress("UNCHECKED_CAST")
        (customer["interestConditions"] as MutableList<Any?>).removeAt(1)

        // The second condition was removed, so the server refuses this change and the switch must
        // not stay flipped.
        screen.tap("Sale")

        assertEquals(ToggleableState.Off, screen.switchOf("Sale"))
    }

    @Test
    fun switchingPushNotificationsOffIsStoredByTheServer() {
        val screen = openSettings(server.url, "token-customer-1").tap("Notification setting title")
        assertEquals(ToggleableState.On, screen.switchOf("Receive push notifications"))

        // Push starts on, and the tap must turn it off both on the server and on screen.
        screen.tap("Receive push notifications")

        @Suppress("UNCHECKED_CAST")
        assertEquals(false, (customer["pushSetting"] as Map<String, Any?>)["isEnabled"])
        assertEquals(ToggleableState.Off, screen.switchOf("Receive push notifications"))
    }

    @Test
    fun aGuestSeesNoSwitches() {
        val texts = openSettings(server.url, null).tap("Notification setting title").texts()
        // A guest still sees the section header, but no switch rows.
        assertTrue(texts.toString(), "Customer notification setting section header customer interest" in texts)
        assertFalse(texts.toString(), "Sale" in texts || "Receive push notifications" in texts)
    }
}
