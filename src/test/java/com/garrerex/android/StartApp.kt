package com.garrerex.android

import app.support.ChatSupport
import com.garrerex.stub.camera.QrCodeSource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: runs MainActivity under Robolectric, prints the screen, follows the
 * steps of -Dsteps ("tap:Text;type:Label=value;back;scan:CODE", scan: the
 * camera reads a QR code holding CODE) printing the screen after each (or the activity that a step
 * started, such as the chat's messenger), and writes a
 * PNG of the last screen to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun run() {
        // The chat boots with this plugin key (-DchatPluginKey= leaves it unbooted).
        ChatSupport.pluginKey = System.getProperty("chatPluginKey", "stand-in-plugin-key")
        // The user grants the camera permission that the QR scanner asks for (Robolectric shows no system dialog).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        var screen = AppScreen.start().waitFor("Home").idle()
        val below = ArrayDeque<AppScreen>()
        println("== start\n" + screen.texts().joinToString("\n"))
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
            when {
                step.startsWith("tap:") -> screen.tap(step.removePrefix("tap:"))
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { screen.type(it[0], it[1]) }
                step == "back" -> screen.back()
                step.startsWith("scan:") -> QrCodeSource.put(step.removePrefix("scan:")).also { screen.idle() }
                else -> error("unknown step \"$step\"")
            }
            // An activity of the app that a step started (the chat's messenger) shows over the screen; back leaves it.
            shadowOf(screen.activity.application).nextStartedActivity?.takeIf { it.component != null }?.let { below += screen; screen = AppScreen.open(it) }
            if (screen.activity.isFinishing && below.isNotEmpty()) screen = below.removeLast().idle()
            println("== $step\n" + screen.texts().joinToString("\n"))
        }
        println("== screen written to " + screen.savePng("screen"))
    }
}
