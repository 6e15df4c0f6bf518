@file:JvmName("CartScreens")
@file:OptIn(ExperimentalMaterial3Api::class)

package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import app.api.Cart as DesignCart
import app.common.formatPrice
import app.customer.CustomerAccessTokenDao
import app.domain.model.CartProduct
import app.membercard.ui.ErrorRetryView
import common.toMoney
import app.mypage.MyPageActions
import app.navigation.Cart
import app.navigation.EndpointPair
import app.navigation.Checkout
import app.navigation.actions.CartPriceRows
import app.navigation.actions.NavigationCallback
import app.ui.compose.CartProductRows
import app.storefront.storefrontDataStore
import app.strings.MyPageItemKey
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import customer.CustomerToken
import kotlinx.coroutines.launch
import storefront.CartAttributesUpdateMutation
import storefront.CartChangeMutation
import storefront.CartLine
import storefront.CartLinesRemoveMutation
import storefront.CartLinesUpdateMutation
import storefront.CartNoteUpdateMutation
import storefront.CartQuery
import storefront.CustomerCart
import timber.log.Timber

/** The Storefront country of the cart; the screen context carries none yet. */
private const val CART_COUNTRY = "JP"

/** The cart attribute keys of the noshi and receipt pages. */
const val NOSHI_ATTRIBUTE = "noshi"
const val RECEIPT_ATTRIBUTE = "receipt"

/**
 * The signed-in customer's cart as the cart pages read it, always from the network (the pages change
 * it in turn): [cart] is null for a guest and for a customer without a cart.
 */
class CartState {
    var loaded by mutableStateOf(false)
    var cart by mutableStateOf<CustomerCart?>(null)
    var failed by mutableStateOf(false)
    var attempt by mutableIntStateOf(0)
}

@Composable
fun rememberCart(navigator: MyPageActions): CartState {
    val state = remember { CartState() }
    LaunchedEffect(state.attempt) {
        try {
            val token = CustomerAccessTokenDao(navigator.navigator.context.storefrontDataStore).getCustomerAccessToken()
            state.cart = if (token.isNullOrBlank()) {
                null
            } else {
                val language = if (Locale.current.language == "en") "EN" else "JA"
                navigator.client.query(CartQuery(CustomerToken(token), CART_COUNTRY, language))
                    .fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow().customer?.cart
            }
            state.loaded = true
        } catch (e: Exception) {
            Timber.e(e, "CustomerCart failed")
            state.failed = true
        }
    }
    return state
}

/** Runs a change of the cart and shows the cart it answers; a failure shows the retry view. */
suspend fun CartState.change(navigator: MyPageActions, mutation: CartChangeMutation): Boolean = try {
    val data = navigator.client.mutation(mutation).execute().dataOrThrow()
    cart = listOfNotNull(data.cartLinesUpdate, data.cartLinesRemove, data.cartNoteUpdate, data.cartAttributesUpdate).first().cart
    true
} catch (e: Exception) {
    Timber.e(e, "${mutation.name()} failed")
    failed = true
    false
}

private fun models.Money.format(): String = formatPrice(toMoney(), false)

/**
 * The cart page (RouteComposable 11, the Cart footer tab sends Cart(false)): the lines with their
 * quantities, the tax and subtotal rows, the point discount and the total, the note, noshi and receipt
 * rows the design's cart setting turns on, use points, and checkout (behind the checkout agreement
 * when the design shows one). The back button shows only when the route asks for it.
 */
@Composable
fun show(navigator: MyPageActions, route: Cart) {
    val design = EndpointPair.primary.current.design.cart
    val state = rememberCart(navigator)
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(MyPageItemKey.CartPageTitle.toString()) },
            navigationIcon = {
                if (route.backButtonEnabled) {
                    IconButton(onClick = { navigator.channel.goBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            },
        )
        val cart = state.cart
        when {
            state.failed -> ErrorRetryView(onRetry = { state.failed = false; state.attempt++ })
            !state.loaded -> Unit
            cart == null || cart.lines.nodes.isEmpty() -> Text(MyPageItemKey.CartPageEmpty.toString(), Modifier.padding(24.dp))
            else -> CartContent(navigator, design, cart, state)
        }
    }
}

@Composable
private fun CartContent(navigator: MyPageActions, design: DesignCart, cart: CustomerCart, state: CartState) {
    val scope = rememberCoroutineScope()
    var agreed by remember { mutableStateOf(false) }
    // The line whose quantity and removal the controls below the list act on, chosen by a tap on it.
    var selected by remember { mutableStateOf<String?>(null) }
    val products = cart.lines.nodes.map {
        CartProduct(it.id, it.merchandise.product.title, it.merchandise.title, it.quantity, it.cost.totalAmount.format())
    }
    val select = { product: CartProduct -> selected = if (selected == product.id) null else product.id }
    LazyColumn(Modifier.fillMaxSize()) {
        // The first commit's cart list rows (CartListContent kind 6): the lines, checked by id.
        items(products.size) { index -> CartProductRows(products, setOfNotNull(selected), select).invoke(this, index, currentComposer, 0) }
        item {
            HorizontalDivider()
            cart.lines.nodes.firstOrNull { it.id == selected }?.let { line ->
                LineControls(line, onQuantity = { quantity ->
                    scope.launch { state.change(navigator, CartLinesUpdateMutation(cart.id, line.id, quantity)) }
                }, onRemove = {
                    scope.launch { state.change(navigator, CartLinesRemoveMutation(cart.id, line.id)) }
                })
                HorizontalDivider()
            }
            // The first commit's tax row (when the cart knows its tax) and subtotal row; nothing names what the subtotal's
            // information button opens, so it is given no state.
            CartPriceRows(cart, null).invoke(null, currentComposer, 0)
            for (discount in cart.discountAllocations) {
                PriceRow(MyPageItemKey.CartPageUsePointDiscount.toString(), "-" + discount.discountedAmount.format())
            }
            PriceRow(MyPageItemKey.CartPageTotalPriceTitle.toString(), cart.cost.totalAmount.format())
            HorizontalDivider()
            OptionRow(MyPageItemKey.CartPageUsePoint.toString(), null, NavigationCallback(navigator, 9))
            if (design.isDisplayNote) OptionRow(MyPageItemKey.CartPageNote.toString(), cart.note, NavigationCallback(navigator, 13))
            if (design.isDisplayNoshi) OptionRow(MyPageItemKey.CartPageNoshi.toString(), cart.attribute(NOSHI_ATTRIBUTE), NavigationCallback(navigator, 12))
            if (design.isDisplayReceipt) OptionRow(MyPageItemKey.CartPageReceipt.toString(), cart.attribute(RECEIPT_ATTRIBUTE), NavigationCallback(navigator, 11))
            val agreement = design.checkoutAgreement
            if (agreement.isDisplay) {
                Text(agreement.markdown, Modifier.padding(horizontal = 16.dp))
                Row(Modifier.toggleable(agreed) { agreed = it }.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = agreed, onCheckedChange = null)
                    Text(MyPageItemKey.CartPageCheckoutAgreement.toString())
                }
            }
            // Checkout goes on to the cart's Storefront checkout page.
            Button(
                onClick = { navigator.channel.send(Checkout(cart.checkoutUrl)) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = !agreement.isDisplay || agreed,
            ) {
                Text(MyPageItemKey.CartPageCheckout.toString())
            }
        }
    }
}

fun CustomerCart.attribute(key: String): String? = attributes.firstOrNull { it.key == key }?.value

/** The chosen line's quantity with − and + (− stops at 1), and Remove. */
@Composable
private fun LineControls(line: CartLine, onQuantity: (Int) -> Unit, onRemove: () -> Unit) {
    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { onQuantity(line.quantity - 1) }, enabled = line.quantity > 1) { Text("−") }
        Text(line.quantity.toString())
        TextButton(onClick = { onQuantity(line.quantity + 1) }) { Text("+") }
        TextButton(onClick = onRemove) { Text(MyPageItemKey.CartPageRemove.toString()) }
    }
}

@Composable
private fun PriceRow(title: String, amount: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), Arrangement.SpaceBetween) {
        Text(title)
        Text(amount)
    }
}

/** A row opening one of the cart's pages, with what is set there below its title. */
@Composable
private fun OptionRow(title: String, value: String?, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth()) {
            Text(title)
            if (!value.isNullOrEmpty()) Text(value)
        }
    }
}

/**
 * One text of the cart to edit and save (note, noshi, receipt): [current] gives the saved text and
 * [save] the change; after saving the page goes back to the cart.
 */
@Composable
fun CartTextPage(navigator: MyPageActions, title: String, current: (CustomerCart) -> String?, save: (CustomerCart, String) -> CartChangeMutation) {
    val state = rememberCart(navigator)
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = { navigator.channel.goBack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        val cart = state.cart
        when {
            state.failed -> ErrorRetryView(onRetry = { state.failed = false; state.attempt++ })
            !state.loaded -> Unit
            cart == null -> Text(MyPageItemKey.CartPageEmpty.toString(), Modifier.padding(24.dp))
            else -> {
                var text by remember(cart.id) { mutableStateOf(current(cart).orEmpty()) }
                OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth().padding(16.dp), label = { Text(title) })
                Button(
                    onClick = { scope.launch { if (state.change(navigator, save(cart, text))) navigator.channel.goBack() } },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                ) {
                    Text(MyPageItemKey.CartPageSave.toString())
                }
            }
        }
    }
}

/** The noshi page (route CartNoshi): the cart's noshi attribute. */
@Composable
fun CartNoshiPage(navigator: MyPageActions) = CartTextPage(navigator, MyPageItemKey.CartPageNoshi.toString(), { it.attribute(NOSHI_ATTRIBUTE) }) { cart, text ->
    CartAttributesUpdateMutation(cart.id, NOSHI_ATTRIBUTE, text)
}

/** The note page (route CartNote). */
@Composable
fun CartNotePage(navigator: MyPageActions) = CartTextPage(navigator, MyPageItemKey.CartPageNote.toString(), { it.note }) { cart, text ->
    CartNoteUpdateMutation(cart.id, text)
}
