package app.ui3

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The content of a page state whose pages the WebView's own navigation loads (accompanist's NavigatorOnly). */
object PageStateDefault

/**
 * The state of a WebView screen, forked from accompanist's WebViewState: the last loaded URL, the
 * page title, the WebView's saved state, the WebView itself and whether it can go back.
 */
class PageStateHolder(val content: PageStateDefault) {
    val lastLoadedUrl = mutableStateOf<String?>(null)
    val pageTitle = mutableStateOf<String?>(null)
    var viewState: Bundle? = null
    val webView = mutableStateOf<WebView?>(null)
    val canGoBack = mutableStateOf(false)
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
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PageWebView(state: PageStateHolder, url: String, modifier: Modifier, onCreated: (WebView) -> Any?) {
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
                }
                val viewState = state.viewState
                if (viewState != null && !viewState.isEmpty) restoreState(viewState) else loadUrl(url)
                state.webView.value = this
            }
        },
        modifier,
    )
}
