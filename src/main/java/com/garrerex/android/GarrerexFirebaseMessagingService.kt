/*
 * Receives FCM messages and turns their notification part into a posted notification. Tapping it
 * opens the message's android_open_url, or MainActivity when there is none. The optional image is
 * fetched synchronously and shown as a big picture. Each received message also sends a screen-view
 * event when analytics is enabled, whether or not anything was posted. Token refreshes are sent to
 * the backend in a coroutine on the service's own scope.
 */
package com.garrerex.android

import kotlinx.coroutines.CoroutineScope as ScopeOwner
import kotlinx.coroutines.SupervisorJob as createScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import androidx.core.app.NotificationManagerCompat as NotificationHelper
import androidx.core.app.NotificationCompat.BigPictureStyle as PictureStyle
import androidx.core.content.ContextCompat as PermissionChecker
import android.graphics.Bitmap
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import com.garrerex.android.components.MainActivity
import com.f_scratch.bdash.mobile.analytics.ScreenViewBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import app.analytics.AnalyticsSettings
import app.api.loadBitmap
import app.api.registerToken
import app.device.MobileAppInstallationIdDao as SettingsRepository
import app.device.settingsDataStore
import app.customer.CustomerAccessTokenDao as StorefrontRepository
import app.storefront.storefrontDataStore
import app.membercard.ui.createApiClient

class GarrerexFirebaseMessagingService : FirebaseMessagingService(), ScopeOwner {
    /**
     * A SupervisorJob keeps one failed token registration from cancelling later ones launched on
     * this scope.
     */
    override val coroutineContext = createScope()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: " + remoteMessage.from)

        val url = remoteMessage.data["android_open_url"]

        // Data-only messages have no notification part and post nothing.
        remoteMessage.notification?.run {
            Timber.d("Message Notification title: ${title} message: ${body} Url: ${url} imageUrl: ${imageUrl}")
            val title = title ?: getString(R.string.app_name)
            val message = body.orEmpty()
            val imageUriString = imageUrl.toString()

            // Without POST_NOTIFICATIONS, the notification is silently dropped; the analytics step
            // below still runs.
            if (PermissionChecker.checkSelfPermission(
                    this@GarrerexFirebaseMessagingService,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Any non-empty URL is opened with ACTION_VIEW, so whichever app handles that
                // scheme receives it.
                val intent = if (url.isNullOrEmpty())
                    Intent(this@GarrerexFirebaseMessagingService, MainActivity::class.java)
                else
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
                // FLAG_ONE_SHOT lets the intent fire only once.
                val flag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE

                val pendingIntent =
                    PendingIntent.getActivity(this@GarrerexFirebaseMessagingService, 0, intent, flag)
                val channelId = "garrerex_shop_notification"
                val defaultSoundUri = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                // runBlocking holds the message-handling thread until loadBitmap returns, so a
                // slow image delays the notification.
                val bitmap = runBlocking {
                    imageUriString.let { loadBitmap(this@GarrerexFirebaseMessagingService, it) }
                }
                val pictureStyle =
                    PictureStyle().bigPicture(bitmap).bigLargeIcon(null as Bitmap?)
                val notificationBuilder = NotificationBuilder(
                    this@GarrerexFirebaseMessagingService,
                    channelId
                )
                    .setSmallIcon(R.drawable.logofront)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(pictureStyle)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)

                // Because the id is always 0, each new message replaces the previous notification
                // instead of adding another.
                NotificationHelper.from(this@GarrerexFirebaseMessagingService)
                    .notify(0, notificationBuilder.build())
            }
        }

        if (AnalyticsSettings.enabled) {
            val tracker = AnalyticsSettings.tracker
            val event = ScreenViewBuilder().build()
            tracker.send(event)
        }
    }

    /**
     * The API client is built from the stored installation id and the customer access token.
     * Registration runs asynchronously, so this returns before the server call finishes.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")
        val dataStore = SettingsRepository(settingsDataStore)
        val apiClient = createApiClient(
            dataStore,
            StorefrontRepository(storefrontDataStore)
        )
        launch {
            registerToken(apiClient, token)
        }
    }
}
