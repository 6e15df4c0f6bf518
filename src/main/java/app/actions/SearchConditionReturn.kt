package app.actions

import app.mypage.MyPageActions
import app.screen.ContentSource
import kotlinx.serialization.json.Json as JsonFormat
import json.encode
import navigation.d
import navigation.previousEntry
import navigation.savedState

/**
 * The query condition page's button (ActionTask kind 9): the conditions [target] go to the page
 * below, whose search results read them, and the page closes; [arg] is the screen context.
 */
class SearchConditionReturn(@JvmField val target: Any?, @JvmField val arg: Any?) : () -> Unit {
    override operator fun invoke() {
                val source = JsonFormat.Default.encode(ContentSource.serializer(), target as ContentSource)
                val manager9 = arg as MyPageActions
                // The serialized condition is written to the previous entry before navigateUp pops
                // this one, so the screen returned to can read it.
                manager9.navController.previousEntry()?.savedState()?.d(source, "productQueryCondition")
                manager9.navController.navigateUp()
    }
}
