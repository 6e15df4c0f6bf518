package com.garrerex.android

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.google.firebase.FirebaseApp
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric takes TestApp in place of App. It starts Firebase first, as FirebaseInitProvider
 * does on a device before App.onCreate (Robolectric starts no content providers). Robolectric makes
 * a new TestApp for every test.
 */
class TestApp : App() {
    override fun onCreate() {
        resumeComposeDispatcher()
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    /**
     * Compose's main-thread dispatcher is one for the whole run. When a test ends while it has work
     * posted to the main looper (a screen's load answered late), Robolectric clears the looper and the
     * dispatcher waits for that post for good: no later test's effects or snapshot changes would run.
     * The same goes for a frame it asked the old test's Choreographer for: no later test would recompose.
     * Runs the dispatcher's lost callback as the post and as the frame, which runs the waiting work and
     * lets it post again.
     */
    private fun resumeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        val callback = dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        (callback as Choreographer.FrameCallback).doFrame(System.nanoTime())
    }
}
