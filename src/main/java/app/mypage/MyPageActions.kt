package app.mypage

import androidx.navigation.NavHostController
import kotlinx.coroutines.channels.Channel

/**
 * The screen context that every route builder hands to its screen: the NavController, and the
 * route channel whose requests ApplicationUI carries out on it.
 */
class MyPageActions(val navigator: NavHostController) {
    val navController get() = navigator
    val channel = RouteChannel()
    val events get() = channel

    /** Routes and back requests sent by screens, in order. */
    class RouteChannel {
        internal val requests = Channel<Any>(Channel.UNLIMITED)

        fun send(route: Any) {
            requests.trySend(route)
        }

        fun goBack() {
            requests.trySend(Back)
        }
    }

    internal object Back
}
