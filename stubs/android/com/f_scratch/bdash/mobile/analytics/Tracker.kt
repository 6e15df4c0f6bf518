// Stand-in for the B-Dash tracker SDK (com.f_scratch.bdash), which no registry serves: it has only
// the members that the app calls, and writes each event to the log instead of sending it.
package com.f_scratch.bdash.mobile.analytics

import android.content.Context
import android.util.Log

class Tracker private constructor(private val context: Context) {
    fun sync() = Log.i("BDash", "sync ${context.packageName}")

    fun send(event: ScreenView) = Log.i("BDash", "send $event")

    companion object {
        private var instance: Tracker? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Tracker =
            instance ?: Tracker(context.applicationContext).also { instance = it }
    }
}

class ScreenView

class ScreenViewBuilder {
    fun build() = ScreenView()
}
