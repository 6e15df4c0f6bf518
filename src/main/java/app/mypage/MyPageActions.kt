package app.mypage

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import app.storefront.LanguageCodeRepository
import app.track.platform.PackageInspector
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.Composable
import app.common.formatPrice
import app.model.Money
import app.navigation.ProductDetail
import productdetail.countryHolder
import productdetail.languageHolder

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

    /** The customer's country for the Storefront API (the product page's). */
    val regionSetting get() = countryHolder

    /** The Storefront API's client: the backend stand-in serves both APIs at the app's endpoint, so it is [client]. */
    val storefrontClient get() = client

    /** The Storefront country and language of the screens (the product page's). */
    val countryCode get() = ScreenLocal { countryHolder.observe() }
    val languageCode get() = ScreenLocal { languageHolder.observe() }

    /** The product gallery's Storefront client, country (its platform) and language. */
    val productClient get() = client
    val platformSource get() = countryCode
    val languageSource get() = languageCode

    /** How a product's prices are written. */
    val productFormatter get() = ScreenLocal<(Money) -> String> { { formatPrice(it, false) } }

    /** The profile screen's clients (the app backend's and the Storefront API's: both are [client]), customer, country and language. */
    val customerApi get() = client
    val profileApi get() = client
    val userSession get() = UserSession(navigator.context)
    val productStateHolder get() = StateHolder { countryHolder.observe() }
    val navigatorHolder get() = NavigatorHolder { languageSetting.observe() }

    /** The address screens' client, customer token, country and language; a created address goes back to the list. */
    val stateHolder get() = client
    val tokenStore get() = TokenStore()
    val holderProvider get() = HolderProvider { countryHolder.observe() }
    val navigatorProvider get() = NavigatorProvider { languageSetting.observe() }

    fun onAddressCreated(data: Any?) = channel.goBack()

    /** The my page's member id row reads the user's ids here; its rows' messages show in the app's snackbar. */
    val userRepository get() = UserRepository(client)
    val snackbarHostState = SnackbarHostState()

    /** The product with the Storefront API id that is picked up in store, or sent for online pickup. */
    fun openPickup(productShopifyId: String) = channel.send(ProductDetail(productShopifyId))

    fun openPickupOnline(productShopifyId: String) = channel.send(ProductDetail(productShopifyId))

    /** A value of the screen context that a screen reads while it composes. */
    class ScreenLocal<T>(private val read: @Composable () -> T) {
        @Composable
        fun current(): T = read()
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
