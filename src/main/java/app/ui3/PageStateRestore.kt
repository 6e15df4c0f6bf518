package app.ui3

import android.os.Bundle
import app.ui3.PageStateDefault as NavigatorOnlyContent

/**
 * The restore half of the page state's saver (ActionHandler kind 3): p1 is the saved map.
 */
class PageStateRestore : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return run {
                val map = p1 as Map<*, *>
                // Restores a page state from a saved map. Any missing key leaves its field null.
                PageStateHolder(NavigatorOnlyContent).apply {
                pageTitle.value = map["pagetitle"] as String?
                lastLoadedUrl.value = map["lastloaded"] as String?
                viewState = map["bundle"] as Bundle?
                }
        }
    }
}
