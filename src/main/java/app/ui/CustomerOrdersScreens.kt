/*
 * Draws the customer's order list and a single order's page, both from the same
 * CustomerOrdersQuery. rememberOrders builds the query from the stored access token and the
 * observed country and language, and it skips the request when there is no token. The detail
 * screen runs the query again and picks its order by the id in the OrderSummary route. Both
 * screens share OrdersScaffold, whose content scrolls in a plain Column.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.actions.ContentLambda
import app.common.formatPrice
import app.membercard.ui.ErrorView
import app.membercard.ui.rememberQuery
import app.mypage.MyPageActions
import app.navigation.EndpointPair
import app.navigation.OrderSummary
import app.navigation.actions.NavigationCallback
import app.result.QueryResult
import app.strings.MyPageItemKey
import productdetail.countryHolder
import productdetail.languageHolder

/** The signed-in customer's orders, the latest first (ShopifyCustomerOrders): a tap opens the order. */
@Composable
fun CustomerOrdersScreen(actions: MyPageActions) {
    // Without a token the query is skipped, so neither data nor an error arrives.
    val orders = rememberOrders(actions)
    OrdersScaffold(actions) {
        // A failure shows its error view above whatever list there is.
        orders.error?.let { ErrorView(actions, it) }
        val list = orders.data?.orders
        // The empty notice needs a loaded, empty list; a null list means nothing has loaded yet,
        // so no notice is shown.
        if (list != null && list.isEmpty()) ContentLambda.componentNotification(null, currentComposer, 0)
        list.orEmpty().forEach { order ->
            Column(Modifier.fillMaxWidth().clickable { actions.navigator.navigate(OrderSummary(order.id)) }.padding(16.dp)) {
                Text(order.name)
                // The first 10 characters of an ISO-8601 timestamp are its yyyy-MM-dd date.
                Text(order.processedAt.take(10))
                Text(formatPrice(order.totalPrice, false))
            }
            // A divider follows every order, the last one included.
            HorizontalDivider()
        }
    }
}

/** One order (ComposableRouteBuilder 5): its number, date, items and total, and the shop's return request page, if it has one. */
object OrderDetailScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions, route: OrderSummary) {
        // An order missing from the loaded list, or a list that has not loaded yet, leaves the
        // page with only its top bar.
        val order = rememberOrders(navigator).data?.orders?.firstOrNull { it.id == route.id }
        val returnUrl = EndpointPair.primary.current.design.uiConfiguration.orderReturnExternalURL
        // The handler is read during composition because the onClick lambda below cannot read
        // composition locals.
        val uriHandler = LocalUriHandler.current
        OrdersScaffold(navigator) {
            if (order != null) {
                Column(Modifier.padding(16.dp)) {
                    Text(order.name)
                    Text(order.processedAt.take(10))
                    // Each line item gets one row in the form "title × quantity".
                    order.lineItems.forEach { Text("${it.title} × ${it.quantity}") }
                    Text(formatPrice(order.totalPrice, false))
                }
                // When no return URL is configured, the return request button is left out.
                if (returnUrl != null) {
                    TextButton(onClick = { uriHandler.openUri(returnUrl.value) }) { ContentLambda.errorRequest(this, currentComposer, 0) }
                }
            }
        }
    }
}

/**
 * Both screens build their query here, so they send the same variables.
 */
@Composable
private fun rememberOrders(actions: MyPageActions): QueryResult<CustomerOrdersQuery.Data> {
    val token = actions.tokenStore.currentToken()?.token
    // A null token becomes an empty string only so that the query can be built; the skip flag
    // below keeps it from being sent.
    val query = CustomerOrdersQuery(token.orEmpty(), actions.countryHolder.observe(), actions.languageHolder.observe())
    return rememberQuery(actions.client, query, skip = token == null)
}

/**
 * Shared frame for both screens: a centred title, a back button through
 * NavigationCallback(actions, 0), and content that scrolls below the scaffold's insets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OrdersScaffold(actions: MyPageActions, content: @Composable () -> Unit) {
    // The content is laid out in a scrolling Column, not a lazy list, so every order row is
    // composed at once.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(MyPageItemKey.MyPageItemOrders.toString()) },
                navigationIcon = { IconButton(onClick = NavigationCallback(actions, 0)) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) { content() }
    }
}
