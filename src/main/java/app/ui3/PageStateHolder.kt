package app.ui3

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.settings.ImageFileCreator
import app.ui2.FileChooserIntent

/** The content of a page state whose pages the WebView's own navigation loads (accompanist's NavigatorOnly). */
object PageStateDefault

/**
 * The state of a WebView screen, forked from accompanist's WebViewState: the last loaded URL, the
 * page title, the WebView's saved state, the WebView itself and whether it can go back; and for a
 * file input, the callback waiting for the chosen files and the URI a photo is taken into.
 */
class PageStateHolder(val content: PageStateDefault) {
    val lastLoadedUrl = mutableStateOf<String?>(null)
    val pageTitle = mutableStateOf<String?>(null)
    var viewState: Bundle? = null
    val webView = mutableStateOf<WebView?>(null)
    val canGoBack = mutableStateOf(false)
    val capturedImageUri = mutableStateOf<Uri?>(null)
    val filePathCallback = mutableStateOf<ValueCallback<Array<Uri>>?>(null)
}

/**
 * Saves a page state under the keys pagetitle, lastloaded and bundle (the WebView's own saved
 * state); PageStateRestore reads them back.
 */
val PageStateSaver: Saver<PageStateHolder, Any> = mapSaver(
    save = {
        val viewState = Bundle().apply { it.webView.value?.saveState(this) }
        mapOf("pagetitle" to it.pageTitle.value, "lastloaded" to it.lastLoadedUrl.value, "bundle" to viewState)
    },
    restore = { PageStateRestore()(it) as PageStateHolder },
)

/**
 * The WebView of [state]: [onCreated] sets it up, then it restores the saved state if there is one,
 * else loads [url]. The page title, the last loaded URL and whether it can go back go into [state].
 * A file input opens the chooser of files and camera; its result goes back to the page.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PageWebView(state: PageStateHolder, url: String, modifier: Modifier, onCreated: (WebView) -> Any?) {
    val chooser = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { FileChooserResult(state)(it) }
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                onCreated(this)
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
                        state.lastLoadedUrl.value = url
                    }

                    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                        state.canGoBack.value = view.canGoBack()
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView, title: String?) {
                        state.pageTitle.value = title
                    }

                    override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                        state.filePathCallback.value = callback
                        chooser.launch(FileChooserIntent(context, ImageFileCreator(context), state)() as Intent)
                        return true
                    }
                }
                val viewState = state.viewState
                if (viewState != null && !viewState.isEmpty) restoreState(viewState) else loadUrl(url)
                state.webView.value = this
            }
        },
        modifier,
    )
}
