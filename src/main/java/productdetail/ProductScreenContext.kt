package productdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.ui.text.intl.Locale
import app.customer.CustomerAccessTokenDao
import app.mypage.MyPageActions
import app.storefront.storefrontDataStore
import com.apollographql.apollo.ApolloClient
import model.CartCreateMutation
import model.CartLinesAddMutation
import model.StorefrontCart
import model.StorefrontProduct
import types.GlobalId

// What the product page reads from its screen context beyond MyPageActions' members: the signed-in
// customer, the Storefront country and language, and the cart. Until the screen context carries them,
// they are read here: the customer from the stored access token, the country Japan, the language of the
// device (Japanese unless English), the cart the last add made in this process.

/** The signed-in customer, by the Storefront access token. */
data class StorefrontSession(val accessToken: String)

/** A value the screen shows as it changes. */
class ScreenValue<T>(private val read: @Composable () -> T) {
    @Composable
    fun observe(): T = read()
}

/** The cart that add to cart made; null until then. */
internal val currentCartId: MutableState<GlobalId?> = mutableStateOf(null)

val MyPageActions.customerHolder: ScreenValue<StorefrontSession?>
    get() = ScreenValue {
        val token: State<String?> = produceState<String?>(null, this) {
            value = CustomerAccessTokenDao(navigator.context.storefrontDataStore).getCustomerAccessToken()
        }
        token.value?.let { StorefrontSession(it) }
    }

val MyPageActions.countryHolder: ScreenValue<String>
    get() = ScreenValue { "JP" }

val MyPageActions.languageHolder: ScreenValue<String>
    get() = ScreenValue { if (Locale.current.language == "en") "EN" else "JA" }

val MyPageActions.cartIdHolder: ScreenValue<GlobalId?>
    get() = ScreenValue { currentCartId.value }

/**
 * Adds one of the product's first variant for sale to the cart [cartId], or to a new cart (the customer's,
 * when signed in) when there is none yet; returns the cart.
 */
suspend fun ApolloClient.addToCart(
    cartId: GlobalId?,
    storefrontProduct: StorefrontProduct,
    customer: StorefrontSession?,
    countryCode: String,
    languageCode: String,
): StorefrontCart? {
    val variant = storefrontProduct.variants.nodes.first { it.availableForSale }
    val cart = if (cartId == null) {
        mutation(CartCreateMutation(variant.id, 1, customer?.accessToken, countryCode, languageCode)).execute().dataOrThrow().cartCreate?.cart
    } else {
        mutation(CartLinesAddMutation(cartId.value, variant.id, 1, countryCode, languageCode)).execute().dataOrThrow().cartLinesAdd?.cart
    }
    if (cart != null) currentCartId.value = GlobalId(cart.id)
    return cart
}
