/*
 * Shows a vendor's products by building a search request filtered on the route's vendor. Its query
 * state and the request go to SearchResultRenderer inside a scaffold whose top bar shows the
 * vendor name and sends back requests over the route channel.
 */
@file:JvmName("VendorScreens")
package app.membercard.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.analytics.PageView
import app.analytics.trackPageView
import app.mypage.MyPageActions
import app.navigation.ProductVendor
import app.screen.FilterValue
import app.ui.ProductRequest
import app.ui.SearchResultRenderer
import app.ui.SortOrder
import app.ui.rememberQueryState

/**
 * The vendor page (ComposableRouteBuilder 24): the products of the route's vendor, as the search results
 * show them (the Storefront search with the vendor's product filter; products hidden from search stay out).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun show(navigator: MyPageActions, route: ProductVendor) {
    // Keyed on Unit, the page view is recorded once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { trackPageView(PageView.PRODUCT_VENDOR_PAGE) }
    // The request is rebuilt on every composition. It asks for pages of 20 in default order, with
    // one product filter built from the vendor name and the productVendor key.
    val request = ProductRequest(
        query = "-Garrerex:DisableFromSearchResults",
        pageSize = 20,
        sortOrder = SortOrder.DEFAULT,
        source = listOf(FilterValue(route.vendor, "productVendor", route.vendor).productFilter()),
        navigator = navigator.navigator,
    )
    val state = navigator.client.rememberQueryState(request)
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(route.vendor) },
                navigationIcon = { IconButton(onClick = { navigator.channel.goBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
            )
        },
    ) { innerPadding ->
        SearchResultRenderer(state, request, innerPadding)
    }
}
