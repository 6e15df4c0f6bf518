package app.actions

import androidx.compose.runtime.Composer
import app.dispatch.ChangedFlags
import app.dispatch.call
import app.mypage.MyPageActions
import app.ui.AppBottomBar
import app.ui.showPointLogPage

/** Restart block of showPointLogPage (kind 5): the page again with the caller's flags. */
class ScanUpdateRecompose(private val actions: MyPageActions, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = showPointLogPage(actions, composer, ChangedFlags.update(changed or 1))
}

/** Kind 18: the point history's bottom bar, the app's bottom bar as the other pages' Scaffolds have it. */
class ScanLambdaH(private val actions: MyPageActions, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd() else composer.call { AppBottomBar() }
    }
}
