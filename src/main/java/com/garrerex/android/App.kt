/*
 * Sets up process-wide services when the application starts: logging, the notification channel,
 * the attribution SDK with its deep-link handler, Firebase Analytics for EventRecorder, and the
 * chat SDK. Analytics tracking and the FCM token request run only when AnalyticsSettings.enabled
 * is true. The tracker stored here is the one GarrerexFirebaseMessagingService reads under that
 * same flag. The channel id registered here is the one that service posts to, so the two must stay
 * equal.
 */
package com.garrerex.android

import androidx.core.app.NotificationManagerCompat as NotificationHelper
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.provider.Settings
import com.appsflyer.AppsFlyerLib
import com.f_scratch.bdash.mobile.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import app.strings.MyPageItemKey
import timber.log.Timber
import app.analytics.AnalyticsSettings
import app.analytics.DeepLinkHandler
import app.membercard.ui.EventRecorder
import com.dordavel.channel.plugin.android.ChannelIO

open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Register the log tree with the logger's forest
        val tree = Timber.DebugTree()
        // Timber rejects a tree identical to the forest and keeps its list and array snapshot
        // together under one lock.
        Timber.plant(tree)

        // Runs on every launch; recreating a channel with an existing id keeps the user's settings
        // for it.
        createNotificationChannel()

        // When getInstance() returns null, this whole block is skipped, including the deep-link
        // subscription.
        AppsFlyerLib.getInstance()?.run {
            init("YOUR_APPSFLYER_DEV_KEY", null, this@App)
            setDebugLog(false)
            // The handler is subscribed before start() so it is in place when the SDK begins
            // processing the launch.
            subscribeForDeepLink(DeepLinkHandler(this@App))
            start(this@App)
        }
        EventRecorder.analytics = FirebaseAnalytics.getInstance(applicationContext)
        // The chat SDK is initialized with the application; ApplicationUI boots it.
        ChannelIO.initialize(this)

        if (AnalyticsSettings.enabled) {
            AnalyticsSettings.tracker = Tracker.getInstance(this)
            AnalyticsSettings.tracker.sync()
        }
        // The token itself is not used here and only failures are logged; registering it with the
        // server happens in the messaging service's onNewToken.
        if (AnalyticsSettings.enabled) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Timber.d("Fetching FCM registration token failed")
                }
            }
        }
    }

    private fun createNotificationChannel() {
        val sound = Settings.System.DEFAULT_NOTIFICATION_URI
        val att = Notification.AUDIO_ATTRIBUTES_DEFAULT
        val channelId = "garrerex_shop_notification"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channelName = MyPageItemKey.NotificationSettingTitle.toString()
        // Default importance with the default sound and a badge, and with lights and vibration
        // off.
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            description = null
            setGroup(null)
            setShowBadge(true)
            setSound(sound, att)
            enableLights(false)
            setLightColor(0)
            vibrationPattern = null
            enableVibration(false)
        }
        NotificationHelper.from(this).createNotificationChannel(channel)
    }
}
