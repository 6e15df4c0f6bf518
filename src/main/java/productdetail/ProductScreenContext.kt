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
import app.product.VariantSelectionItem
import customer.CustomerToken
import types.GlobalId

// What the product page reads from its screen context beyond MyPageActions' members: the signed-in
// customer, the Storefront country and language, and the cart. Until the screen context carries them,
// they are read here: the customer from the stored access token, the country Japan, the language of the
// device (Japanese unless English), the cart the last add made in this process.

/** The signed-in customer, by the Storefront access token. */
data class StorefrontSession(val accessToken: String) {
    /** The token, as the product page (ProductPage.Content) names it. */
    val id: String get() = accessToken
}

/** A value the screen shows as it changes. */
class ScreenValue<T>(private val read: @Composable () -> T) {
    @Composable
    fun observe(): T = read()

    @Composable
    fun current(): T = read()

    @Composable
    fun resolve(): T = read()

    // As the product page (ProductPage.Content) reads its country and customer.
    @Composable
    fun currentHolder(): T = read()

    @Composable
    fun currentCustomer(): T = read()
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

/** The Storefront language: the device's, Japanese unless English. */
val storefrontLanguage: ScreenValue<String> = ScreenValue { if (Locale.current.language == "en") "EN" else "JA" }

val MyPageActions.languageHolder: ScreenValue<String>
    get() = storefrontLanguage

// The same values under the names the variants page reads them by.
val MyPageActions.customerState get() = customerHolder
val MyPageActions.countryState get() = countryHolder
val MyPageActions.languageState get() = languageHolder

val MyPageActions.customerTokenState: ScreenValue<CustomerToken?>
    get() = ScreenValue { customerHolder.observe()?.let { CustomerToken(it.accessToken) } }

/** The Storefront API and the app's backend are served by one client here. */
val MyPageActions.storefrontApi get() = client
val MyPageActions.appApi get() = client

/** Goes back, handing [result] to the page below as its "isShowSnackbar" flag (the product page's added-to-cart snackbar). */
fun MyPageActions.popBackWithResult(result: Any?) {
    navController.previousBackStackEntry?.savedStateHandle?.set("isShowSnackbar", result == true)
    channel.goBack()
}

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

/**
 * Adds [quantity] of [variant] to the cart that add to cart made in this process, or to a new cart (the
 * customer's, which the cart page shows, when signed in) when there is none yet; returns the cart.
 */
suspend fun MyPageActions.addToCart(
    variant: VariantSelectionItem,
    deliveryGroup: String,
    quantity: Int,
    customer: StorefrontSession?,
    customerToken: CustomerToken?,
    countryCode: String,
    languageCode: String,
): StorefrontCart? {
    val cartId = currentCartId.value?.value
    val cart = if (cartId == null) {
        client.mutation(CartCreateMutation(variant.id, quantity, customer?.accessToken, countryCode, languageCode)).execute().dataOrThrow().cartCreate?.cart
    } else {
        client.mutation(CartLinesAddMutation(cartId, variant.id, quantity, countryCode, languageCode)).execute().dataOrThrow().cartLinesAdd?.cart
    }
    if (cart != null) currentCartId.value = GlobalId(cart.id)
    return cart
}
