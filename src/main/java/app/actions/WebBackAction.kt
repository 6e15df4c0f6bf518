package app.actions

import android.webkit.WebView
import app.ui3.PageStateHolder as BrowserContent
import app.ui3.PageStateHolder as BrowserState

/**
 * Back on a web page screen (ActionTask kind 10): target is the state that says whether the page
 * can go back, arg the state holding the WebView.
 */
class WebBackAction(@JvmField val target: Any?, @JvmField val arg: Any?) : () -> Any? {
    override operator fun invoke(): Any? {
                // Going back is gated on the observed state; a missing WebView is skipped.
                if ((target as BrowserState).canGoBack.value) {
                    ((arg as BrowserContent).webView.value as WebView?)?.goBack()
                }
                return Unit
    }
}
