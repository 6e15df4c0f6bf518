package app.ui2

import B0.f0_2
import app.mypage.MyPageActions
import app.navigation.SearchEvent
import app.navigation.ShowEvent
import app.screen.ContentSource

/**
 * The search page's actions of ActionDispatcher, with its (target, arg, payload, kind): kind 1 opens
 * the conditions page of the query [arg] under the conditions [payload], kind 14 clears the keyword
 * [payload] and hands empty conditions to [target], kind 15 opens the results of the keyword
 * [payload] under the conditions [arg]; [target] of kinds 1 and 15 is the screen context.
 */
class SearchConditionAction(
    private val target: Any?,
    private val arg: Any?,
    private val payload: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                val a = target as MyPageActions
                val c = arg as String
                a.channel.send(ShowEvent(c, payload as ContentSource))
            }
            14 -> {
                (payload as f0_2<String>).value = ""
                (target as (ContentSource) -> Any?)(ContentSource.Empty)
            }
            15 -> {
                val a = target as MyPageActions
                a.channel.send(SearchEvent((payload as f0_2<String>).value, arg as ContentSource))
            }
        }
    }
}
