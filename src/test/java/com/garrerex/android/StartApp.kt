package com.garrerex.android

import com.garrerex.stub.camera.QrCodeSource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: runs MainActivity under Robolectric, prints the screen, follows the
 * steps of -Dsteps ("tap:Text;type:Label=value;back;scan:CODE", scan: the
 * camera reads a QR code holding CODE) printing the screen after each, and writes a
 * PNG of the last screen to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun run() {
        val screen = AppScreen.start().waitFor("Home").idle()
        println("== start\n" + screen.texts().joinToString("\n"))
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
            when {
                step.startsWith("tap:") -> screen.tap(step.removePrefix("tap:"))
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { screen.type(it[0], it[1]) }
                step == "back" -> screen.back()
                step.startsWith("scan:") -> QrCodeSource.put(step.removePrefix("scan:")).also { screen.idle() }
                else -> error("unknown step \"$step\"")
            }
            println("== $step\n" + screen.texts().joinToString("\n"))
        }
        println("== screen written to " + screen.savePng("screen"))
    }
}
