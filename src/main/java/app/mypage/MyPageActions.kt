package app.mypage

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.intl.Locale
import androidx.navigation.NavHostController
import app.storefront.LanguageCodeRepository
import app.track.platform.PackageInspector
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.channels.Channel

/**
 * The screen context that every route builder hands to its screen: the NavController, the route
 * channel whose requests ApplicationUI carries out on it, the app backend's GraphQL client and the
 * analytics fan-out.
 */
class MyPageActions(val navigator: NavHostController, val client: ApolloClient) {
    val navController get() = navigator
    val channel = RouteChannel()
    val events get() = channel
    val inspector = PackageInspector(navigator.context)
    val tracker get() = inspector
    val apiClient get() = client

    /** The language the app is shown in (LanguageCodeRepository.observe). */
    val languageSetting get() = LanguageCodeRepository.of(navigator.context)

    /** The customer's country for the Storefront API: the device's region. */
    val regionSetting = RegionSetting

    object RegionSetting {
        @Composable
        fun observe(): String = Locale.current.region
    }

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
