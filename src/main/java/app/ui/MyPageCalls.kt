package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.call
import app.mypage.MyPageActions

/**
 * The my page's composables as compiled code calls them, with an explicit composer, under the JVM names
 * of their files (`MyPageComposables`, `MyPageScreensKt`, `MyPageListSection`), which Kotlin cannot name.
 */
object MyPageCalls {
    fun LogoutItem(actions: MyPageActions, composer: Composer, changed: Int) = composer.call { actions.LogoutItem() }

    fun accountPage(actions: MyPageActions, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        composer.call { with(actions) { app.membercard.ui.accountPage(if (default and 2 != 0) Modifier else modifier!!) } }

    /** MyPageListSection.Content in a scaffold's padding (MyPageLambda kind 18): nothing in the code says what it shows. */
    fun Content(actions: MyPageActions, modifier: Modifier?, composer: Composer, changed: Int, default: Int) = Unit
}
