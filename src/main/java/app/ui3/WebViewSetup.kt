package app.ui3

import android.webkit.CookieManager
import android.webkit.WebView
import timber.log.Timber

/**
 * Sets up a new WebView of a web page screen (ActionHandler kind 6): cookies, third-party cookies,
 * JavaScript and DOM storage on.
 */
class WebViewSetup : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return run {
                val webView = p1 as WebView
                // Third-party cookie acceptance is set per WebView, so the WebView is passed in.
                // The logged values are read back after they are set, and flush() comes last so
                // the stored cookies are written out.
                CookieManager.getInstance().apply {
                    setAcceptCookie(true)
                    setAcceptThirdPartyCookies(webView, true)
                    with(Timber) {
                        d("accept cookies : ${acceptCookie()}")
                        d("third party cookies : ${acceptThirdPartyCookies(webView)}")
                    }
                    flush()
                }
                // JavaScript and DOM storage are switched on before the page is scrolled back to
                // the top.
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.scrollTo(0, 0)
        }
    }
}
