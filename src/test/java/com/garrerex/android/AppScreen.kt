package com.garrerex.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.api.ApiSettings
import com.garrerex.android.components.MainActivity
import com.garrerex.stub.BackendServer
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** MainActivity (or any activity showing Compose content) running under Robolectric, read and driven through its semantics tree. */
class AppScreen(val activity: ComponentActivity) {
    private val root: ViewRootForTest get() = findRoot(activity.window.decorView)!!

    /** Runs the main looper until the screen's texts have stayed the same for half a second (10 s at most). */
    fun idle() = apply {
        val deadline = System.currentTimeMillis() + 10_000
        var last: List<String>? = null
        var stableSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            val now = texts()
            if (now != last) {
                last = now
                stableSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - stableSince > 500) break
        }
    }

    /** Idles until [text] shows (answers from the stand-in come on other threads), [seconds] at most. */
    fun waitFor(text: String, seconds: Int = 60) = apply {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (text !in texts() && System.currentTimeMillis() < deadline) idle()
    }

    /** The nodes of the activity's window and of the dialogs shown over it (Compose's AlertDialog has a window of its own). */
    fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { findRoot(it.window!!.decorView) }
            .forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    fun texts(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Taps the node showing [text] (or the nearest clickable parent of it). */
    fun tap(text: String) = apply {
        waitFor(text)
        val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: error("no text \"$text\" on the screen: ${texts()}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        (n ?: error("\"$text\" is not clickable")).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [value] into the text field whose label or placeholder is [label]. */
    fun type(label: String, value: String) = apply {
        val field = nodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        } ?: error("no field \"$label\" on the screen: ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    fun back() = apply {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    fun savePng(name: String): File {
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        val file = File(System.getProperty("user.dir"), "target/$name.png")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun findRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    companion object {
        /** Starts MainActivity against [server], a backend stand-in of its own unless one is given. */
        fun start(server: BackendServer = BackendServer().start()): AppScreen {
            ApiSettings.endpoint = server.url
            val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get()).idle()
            // Waits out the app config: a test that ends while its answer is on the way leaves the next
            // test's app without answers.
            repeat(100) { if (screen.texts() == listOf(screen.activity.getString(R.string.app_name))) screen.idle() }
            return screen
        }

        /** Starts the activity that [intent] names (one the app started, such as the chat's messenger). */
        @Suppress("UNCHECKED_CAST")
        fun open(intent: Intent) =
            AppScreen(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<ComponentActivity>, intent).setup().get()).idle()
    }
}
