// Stand-in for the Channel Talk chat SDK (here under com.dordavel), which no registry serves: only
// the members that the app calls. It boots on a non-empty plugin key once initialized, and its
// messenger is a plain screen that says it is open.
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text

object ChannelIO {
    private var application: Application? = null
    private var booted = false

    /** Readies the SDK for [application] (App.onCreate); it stays unbooted until [boot]. */
    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
        booted = false
    }

    /** Boots with the config's plugin key: only once initialized, and only on a non-empty key. */
    @JvmStatic
    fun boot(config: BootConfig) {
        booted = application != null && config.pluginKey.isNotEmpty()
    }

    @JvmStatic
    fun isBooted() = booted

    /** Shows the messenger over [activity]; nothing before the SDK has booted. */
    @JvmStatic
    fun showMessenger(activity: Activity) {
        if (booted) activity.startActivity(Intent(activity, MessengerActivity::class.java))
    }
}

/** What the SDK boots with: the channel's plugin key. */
class BootConfig private constructor(val pluginKey: String) {
    companion object {
        @JvmStatic
        fun create(pluginKey: String) = BootConfig(pluginKey)
    }
}

/** The messenger's screen (registered in the app's manifest, as the SDK's own manifest would do). */
class MessengerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Text("Chat messenger is open") }
    }
}
