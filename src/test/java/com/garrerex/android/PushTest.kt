/*
 * Drives the app's Firebase messaging service directly and checks the result through Robolectric
 * shadows. Each test builds a RemoteMessage from a Bundle and passes it to onMessageReceived. It
 * then reads the posted notification from the shadow NotificationManager and the intent stored in
 * its content PendingIntent. The notification permission is granted per test, so a test that skips
 * granting it checks the refused case. Token registration is checked on a BackendServer started
 * inside that test.
 */
package com.garrerex.android

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.garrerex.android.components.MainActivity
import androidx.test.core.app.ApplicationProvider
import app.api.ApiSettings
import com.garrerex.stub.BackendServer
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val service = Robolectric.setupService(GarrerexFirebaseMessagingService::class.java)
    private val notifications = app.getSystemService(NotificationManager::class.java)

    /**
     * The title and body keys fill the message's notification part; android_open_url is the tap
     * target these tests check.
     */
    private fun message(url: String?) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "Winter sale")
        putString("gcm.n.body", "Everything 20% off")
        // Without a URL the service falls back to opening the app, as the second test checks.
        if (url != null) putString("android_open_url", url)
    })

    @Test
    fun showsThePushAndItsTapOpensTheUrl() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message("https://shop.example/sale"))

        // single() fails if no notification or more than one was posted.
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("Winter sale", shadowOf(shown).contentTitle)
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("https://shop.example/sale", tap.dataString)
    }

    @Test
    fun withoutUrlTheTapOpensTheAppAndWithoutPermissionNothingShows() {
        // The permission has not been granted yet, so nothing may be posted.
        service.onMessageReceived(message(null))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message(null))
        val tap = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent
        // The tap intent names MainActivity explicitly, so component is set.
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun registersANewTokenWithTheBackend() {
        val server = BackendServer().start()
        // The endpoint is a shared global and must point at this server before onNewToken sends
        // the token.
        ApiSettings.endpoint = server.url
        service.onNewToken("push-token-1")
        // Registration finishes asynchronously, so the store is polled every 20 ms for up to 5000
        // ms; on timeout the assertion sees null and fails.
        val deadline = System.currentTimeMillis() + 5000
        while (server.store["pushTokens"] == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("push-token-1"), server.store["pushTokens"])
        server.stop()
    }
}
