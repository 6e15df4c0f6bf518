/*
 * Drives the web page screen under Robolectric against a started BackendServer whose stored app
 * data each test adjusts before start: either serverWithWebTab appends a WEB footer tab with two
 * links, or banner switches the home banner to open inside the app. Each test finds the WebView by
 * walking the window's view tree. It then acts as the WebView itself by calling the shadow's
 * WebViewClient and WebChromeClient with history entries, titles and file-chooser requests.
 * Finally it checks what the app shows, loads or starts. Semantics-node helpers find the
 * unlabelled back arrow, and find banners by their content description.
 */
package com.garrerex.android

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.ApiSettings
import com.garrerex.android.components.MainActivity
import com.garrerex.stub.BackendServer
import com.garrerex.stub.Obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page screen (route WebPage): the WEB footer tab with its bar of links, and web banners opened in the app. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    /**
     * The first node of the tab's webNavigationBarItems, so it is the url the tab is expected to
     * load when opened.
     */
    private val news = "https://shop.example/news"
    private val sale = "https://shop.example/sale"
    /**
     * The url that banner-1 in the server's store is expected to carry; the banner tests change
     * only its isOpenExternalBrowser flag.
     */
    private val winter = "https://shop.example/pages/winter"

    /** Robolectric gives each test a new external folder, while FileProvider keeps the roots it read first in a static cache. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Taps the added tab by its English title, "Shop", and checks the page loaded and the WebView
     * settings the screen turned on.
     */
    @Test
    fun theWebTabLoadsItsFirstLinkWithJavaScriptAndCookiesOn() {
        val screen = AppScreen.start(serverWithWebTab()).tap("Shop")
        val webView = screen.webView()
        assertEquals(news, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        // CookieManager.getInstance() is process-wide, so this checks the cookie setting the
        // screen left on, not one tied to this WebView.
        assertTrue(CookieManager.getInstance().acceptCookie())
        // the tab's links over the page; a footer tab's page has no back button
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("News", "Sale")))
        assertFalse(screen.hasBackButton())
        assertTrue("Favorites" in screen.texts()) // the footer
    }

    /**
     * Sale is the second link of the bar, so tapping it must replace the first link's page in the
     * same WebView.
     */
    @Test
    fun aLinkInThePageBarLoadsItsPage() {
        val screen = AppScreen.start(serverWithWebTab()).tap("Shop").tap("Sale")
        assertEquals(sale, shadowOf(screen.webView()).lastLoadedUrl)
    }

    @Test
    fun backGoesBackInThePagesHistoryWhileItCan() {
        val screen = AppScreen.start(serverWithWebTab()).tap("Shop")
        val webView = screen.webView()
        // Two history entries give the shadow something to go back to, and doUpdateVisitedHistory
        // tells the app's client that the page changed, as a real navigation would.
        shadowOf(webView).pushEntryToHistory(news)
        shadowOf(webView).pushEntryToHistory(sale)
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, sale, false)
        // Back must be consumed by exactly one goBack on the WebView rather than leaving the
        // screen, and the bar of links must still be shown afterwards.
        screen.idle().back()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertTrue("News" in screen.texts())
    }

    @Test
    fun aWebBannerOpenedInTheAppShowsTheUrlWithABackButtonAndThePageTitle() {
        val server = BackendServer()
        // Set before start, so the banner the server answers with opens in the app's WebView
        // instead of an outside browser.
        banner(server)["isOpenExternalBrowser"] = false
        val screen = AppScreen.start(server.start())
        // tapBanner matches this as a substring of a node's content description.
        screen.tapBanner("home-banner-1")
        val webView = screen.webView()
        assertEquals(winter, shadowOf(webView).lastLoadedUrl)
        // The title arrives only through onReceivedTitle, and idle lets the screen recompose
        // before its texts are read.
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Winter sale")
        screen.idle()
        assertTrue(screen.texts().toString(), "Winter sale" in screen.texts())
        // no tab's bar holds the url: no links over the page; no footer either
        assertFalse("News" in screen.texts())
        assertFalse("Favorites" in screen.texts())
        // The back arrow must leave the web page for the home screen, where "Featured" is
        // expected.
        screen.tapBackButton()
        assertTrue(screen.texts().toString(), "Featured" in screen.texts())
    }

    @Test
    fun aRecreatedPageRestoresItsTitleAndHistoryInsteadOfLoadingTheUrlAgain() {
        val server = BackendServer()
        banner(server)["isOpenExternalBrowser"] = false
        // This test builds MainActivity through Robolectric's controller so that it can recreate
        // it later, and so it points the app's API at the server itself.
        ApiSettings.endpoint = server.start().url
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = AppScreen(controller.get()).idle()
        screen.tapBanner("home-banner-1")
        val webView = screen.webView()
        // A new history entry plus a new title stand for a navigation inside the page, which
        // recreation must keep.
        shadowOf(webView).pushEntryToHistory("$winter/coats")
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Coats")
        screen.idle()

        // recreate tears the activity down and builds a new one from its saved state, as a
        // configuration change does.
        controller.recreate()
        val restored = AppScreen(controller.get()).waitFor("Coats")
        assertTrue(restored.texts().toString(), "Coats" in restored.texts())
        val newWebView = restored.webView()
        // A different WebView object shows that the url came back from saved state, not from the
        // old view surviving.
        assertTrue(newWebView !== webView)
        assertEquals("$winter/coats", newWebView.url)
        // the route's url was not loaded anew
        assertEquals("$winter/coats", shadowOf(newWebView).lastLoadedUrl)
    }

    @Test
    fun aFileInputOfThePageGetsTheFileChosenInTheChooserAndNothingWhenCancelled() {
        val screen = AppScreen.start(serverWithWebTab()).tap("Shop")
        // One entry per callback call, in order; a null entry is the answer for a cancelled
        // choice.
        val answers = mutableListOf<Array<Uri>?>()
        val chooser = screen.showFileChooser { answers += it }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("ファイルを選択", chooser.getStringExtra(Intent.EXTRA_TITLE))
        val files = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_GET_CONTENT, files.action)
        assertArrayEquals(arrayOf("image/*", "video/*"), files.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        // no camera app here: the chooser offers the files alone
        assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.size)
        // RESULT_OK with a data uri must reach the callback once, as a one-element array holding
        // that uri.
        screen.answer(chooser, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/1")))
        assertEquals(listOf("content://files/1"), answers.single()!!.map { it.toString() })

        // A second request, cancelled without data, must hand null to its own callback, which
        // becomes the second entry of answers.
        screen.answer(screen.showFileChooser { answers += it }, Activity.RESULT_CANCELED, null)
        assertNull(answers[1])
    }

    @Test
    fun aPhotoTakenForTheFileInputIsItsAnswerWhenNoFileIsChosen() {
        val screen = AppScreen.start(serverWithWebTab()).tap("Shop")
        val camera = ComponentName("com.example.camera", "com.example.camera.Camera")
        // Registering an activity for IMAGE_CAPTURE with the default category makes a camera
        // resolvable, so the chooser gets exactly one capture intent among its initial intents.
        shadowOf(screen.activity.packageManager).apply {
            addActivityIfNotPresent(camera)
            addIntentFilterForActivity(camera, IntentFilter("android.media.action.IMAGE_CAPTURE").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val answers = mutableListOf<Array<Uri>?>()
        val chooser = screen.showFileChooser { answers += it }
        val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        // "output" is the key of MediaStore.EXTRA_OUTPUT: the uri the camera app is told to write
        // its photo to.
        val photo = capture.getParcelableExtra("output", Uri::class.java)!!
        // a new JPEG in the app's Pictures folder, handed out through the app's file provider
        assertEquals("com.garrerex.android.provider", photo.authority)
        assertTrue(photo.toString(), photo.lastPathSegment!!.startsWith("JPEG_") && photo.lastPathSegment!!.endsWith(".jpg"))
        // RESULT_OK without data means no file was picked, so the answer must be the photo uri
        // prepared before the chooser started.
        screen.answer(chooser, Activity.RESULT_OK, null)
        assertEquals(listOf(photo), answers.single()!!.toList())
    }

    /** Has the page's file input ask for files, as the WebView does, and returns the chooser the app starts. */
    private fun AppScreen.showFileChooser(callback: (Array<Uri>?) -> Unit): Intent {
        val webView = webView()
        // FileChooserParams is abstract, so the request is built by hand: a single image, no
        // capture, with a plain GET_CONTENT as the WebView's own intent.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // Returning true is the WebView contract that the app now owns the callback and will call
        // it once.
        assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, ValueCallback { callback(it) }, params))
        idle()
        // The chooser is the activity the app started for a result after idle let the request be
        // handled.
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /**
     * receiveResult hands the result for the matching started intent to the activity, and idle
     * lets the app's result handling reach the page's callback.
     */
    private fun AppScreen.answer(chooser: Intent, resultCode: Int, data: Intent?) = apply {
        shadowOf(activity).receiveResult(chooser, resultCode, data)
        idle()
    }

    /**
     * Appends an eleventh tab, after the ten stored ones, before start, so the app's first query
     * already answers with it.
     */
    private fun serverWithWebTab(): BackendServer {
        val server = BackendServer()
        footerTabs(server) += mutableMapOf<String, Any?>("id" to "footer-tab-web", "titleEnglish" to "Shop", "titleJapanese" to "ショップ",
            "page" to "WEB", "icon" to "HOME", "webNavigationBarItems" to mutableMapOf("nodes" to mutableListOf(
                mutableMapOf("id" to "web-link-1", "title" to "News", "url" to news),
                mutableMapOf("id" to "web-link-2", "title" to "Sale", "url" to sale),
            )))
        return server.start()
    }

    private fun AppScreen.webView(): WebView {
        // Depth-first over the view tree; the first WebView in child order wins, and views that
        // are neither a WebView nor a group yield null.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView) ?: error("no WebView on the screen: ${texts()}")
    }

    /** The clickable node with neither text nor description in it: the back arrow. */
    private fun AppScreen.backButton() = nodes().firstOrNull { n ->
        fun labelled(m: androidx.compose.ui.semantics.SemanticsNode): Boolean = m.config.getOrNull(SemanticsProperties.Text) != null ||
            m.config.getOrNull(SemanticsProperties.ContentDescription) != null || m.children.any(::labelled)
        // Labelled means the node or any descendant has Text or ContentDescription, so the first
        // clickable node with no label anywhere beneath it is taken as the back arrow.
        n.config.getOrNull(SemanticsActions.OnClick) != null && !labelled(n)
    }

    private fun AppScreen.hasBackButton() = backButton() != null

    private fun AppScreen.tapBackButton() = apply {
        // Invokes the node's OnClick action directly, as a tap would; a screen without the arrow
        // fails on the non-null assertion.
        backButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun AppScreen.tapBanner(description: String) = apply {
        // first throws when no node's content description contains the text, so a missing banner
        // fails the test right here.
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun mobileApp(server: BackendServer) = ((server.store["viewer"] as Obj)["application"] as Obj)["mobileApp"] as Obj

    @Suppress("UNCHECKED_CAST")
    private fun footerTabs(server: BackendServer) = (mobileApp(server)["footerTabs"] as Obj)["nodes"] as MutableList<Obj>

    @Suppress("UNCHECKED_CAST")
    private fun banner(server: BackendServer): Obj {
        // Looks up fixed ids in turn, page then block then banner; the map returned is the stored
        // one, so writes to it reach the server's answers.
        val page = ((mobileApp(server)["design"] as Obj)["pages"] as List<Obj>).first { it["id"] == "design-page-1" }
        val block = ((page["blocks"] as Obj)["nodes"] as List<Obj>).first { it["id"] == "block-1" }
        return ((block["banners"] as Obj)["nodes"] as List<Obj>).first { it["id"] == "banner-1" }
    }
}
