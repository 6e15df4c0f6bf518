package app.events

import app.api.ResultItemWithUrl
import app.mypage.MyPageActions
import app.navigation.WebPage

/**
 * The taps on list rows, by kind. 13: a URL announcement's row (p1 the item, p2 the screen context)
 * opens its url as a web page.
 */
class ItemClickLambda(
    private val kind: Int,
    private val p1: Any,
    private val p2: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> (p2 as MyPageActions).channel.send(WebPage((p1 as ResultItemWithUrl).content.url))
            else -> throw IllegalArgumentException("no row tap of kind $kind")
        }
    }
}
