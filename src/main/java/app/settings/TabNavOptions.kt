package app.settings

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.mypage.MyPageActions as MainViewModel
import app.navigation.PopUpOptions
import app.api.FooterTab as NavigationTab

/**
 * The navigation options of a footer tab change (kind 19 of the merged lambda group LazyListBuilder,
 * split out). The two tabs are compared to decide the pop-up behaviour.
 */
class TabNavOptions(
    private val second: NavigationTab,
    private val third: NavigationTab,
    private val first: MainViewModel
) : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(o: NavOptionsBuilder) {
        val NavOptionsBuilder = o as NavOptionsBuilder
        // Single-top is set on every navigation, so reselecting the current tab keeps its
        // back stack untouched.
        NavOptionsBuilder.launchSingleTop = true
        val subscribedNav = (second as NavigationTab).id
        val unsubscribedNav = (third as NavigationTab).id
        // Switching to another tab pops back to the start destination and restores its saved state
        if (subscribedNav != unsubscribedNav) {
            val graph = (first as MainViewModel).navController.graph
            NavOptionsBuilder.popUpTo(graph.findStartDestination().id, PopUpOptions(28))
            NavOptionsBuilder.restoreState = true
        }
    }
}
