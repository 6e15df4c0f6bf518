/*
 * Shows three screens' worth of UI: the customer's announcements, one announcement row and a
 * collection's product list. The announcements screen keeps its loaded rows, the last page info, a
 * failure flag, a retry counter and a cursor in remembered state. One LaunchedEffect keyed on the
 * retry counter and the cursor fetches a page and appends it, and marks everything read after the
 * first page. The last visible row moves the cursor forward. The collection screen keeps its
 * filter conditions as JSON in the back stack entry's saved state and its sort order in saveable
 * state, and builds its products query from both on every recomposition.
 */
@file:JvmName("MyPageListSection")

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.font.FontWeight
import app.actions.AnnouncementRow
import app.api.SearchQuery
import app.common.formatPrice
import app.graphql.type.CurrencyCode
import app.membercard.ui.LoadingIndicator
import app.membercard.ui.rememberQuery
import app.membercard.ui.rememberSearchResults
import app.model.Money
import app.navigation.Collection as CollectionPage
import app.navigation.ProductDetail
import app.result.ErrorResult
import app.result.SuccessResult
import app.screen.ContentSource
import kotlinx.serialization.json.Json
import app.announcements.query.AnnouncementsQuery
import app.announcements.query.UpdateAllAnnouncementsToReadMutation
import app.api.PageInfo
import app.api.ResultItem
import app.membercard.ui.ErrorRetryView
import app.mypage.MyPageActions
import app.navigation.Announcements
import app.ui.theme.LocalAppTypography
import coil3.compose.AsyncImage
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.datetime.Instant
import timber.log.Timber

/** How many announcements one page holds. */
private const val PAGE_SIZE = 20

/**
 * The signed-in customer's announcements, newest first, a page at a time (the next page loads when
 * the last row shows). Seeing the list marks every announcement read: when the first page says some
 * are unread, UpdateAllAnnouncementsToRead is sent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun show(navigator: MyPageActions, route: Announcements) {
    // Rows from every page loaded so far, in server order; they are cleared only when the first
    // page is fetched again.
    val items = remember { mutableStateListOf<ResultItem>() }
    // The page info of the most recent page; it decides whether reaching the last row asks for
    // more.
    var pageInfo by remember { mutableStateOf<PageInfo?>(null) }
    var failed by remember { mutableStateOf(false) }
    // Bumped only by the retry button, so the effect reruns for the same cursor.
    var attempt by remember { mutableStateOf(0) }
    // Cursor of the page to fetch next; null means the first page.
    var after by remember { mutableStateOf<String?>(null) }
    // A change to either key cancels the running fetch and starts a new one, so a retry or the
    // next page never runs alongside an older fetch.
    LaunchedEffect(attempt, after) {
        try {
            // NetworkOnly skips the normalized cache, so every page and every retry comes from the
            // server. dataOrThrow throws on GraphQL errors, which sends them into the catch below.
            val customer = navigator.client.query(AnnouncementsQuery(after, PAGE_SIZE, true))
                .fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow().viewer.customer
            val page = customer?.announcements
            // Clearing only for the first page makes a retry of page one replace the rows instead
            // of duplicating them. Example: page one gives 20 rows with endCursor c1; showing row
            // 19 sets after to c1, and that page's 20 rows are appended to make 40.
            if (after == null) items.clear()
            page?.let { items.addAll(it.nodes) }
            pageInfo = page?.pageInfo
            // Marks all announcements read once, after the first page, and only when the server
            // reports at least one unread. A failure here also lands in the catch and replaces the
            // list with the retry view.
            if (customer != null && after == null && customer.announcementUnreadCount > 0) {
                navigator.client.mutation(UpdateAllAnnouncementsToReadMutation()).execute().dataOrThrow()
            }
        } catch (e: Exception) {
            Timber.e(e, "Announcements failed")
            // Any failure, whether of the page or of the read mutation, swaps the list for the
            // retry view.
            failed = true
        }
    }
    // The top bar has content only when the route enables the back button.
    Scaffold(topBar = {
        if (route.backButtonEnabled) {
            TopAppBar(title = {}, navigationIcon = {
                IconButton(onClick = { navigator.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            })
        }
    }) { padding ->
        if (failed) {
            // Clears the flag before bumping attempt. The cursor is unchanged, so the page that
            // failed is fetched again.
            ErrorRetryView(onRetry = { failed = false; attempt++ })
        } else {
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // Rows are addressed by index, and no keys are given.
                items(items.size) { index ->
                    AnnouncementRow(navigator, items[index])
                    val info = pageInfo
                    // Only the last row asks for more, and only while the server says another page
                    // exists.
                    if (index == items.size - 1 && info != null && info.hasNextPage) {
                        // Keyed on the cursor, so the effect sets after once per page rather than
                        // on every recomposition of that row.
                        LaunchedEffect(info.endCursor) { after = info.endCursor }
                    }
                }
            }
        }
    }
}

/** One announcement's row: its image (when it has one), its title and how long ago it was published. */
@Composable
fun MyPageListSection(node: String, timestamp: Instant, avatarUrl: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        if (avatarUrl != null) {
            // Without an image URL the text column starts at the row's padding edge.
            AsyncImage(model = avatarUrl, contentDescription = null, modifier = Modifier.size(48.dp).padding(end = 8.dp))
        }
        Column {
            Text(node, style = LocalAppTypography.current.body)
            Text(timestamp.formatRelativeTime(), style = LocalAppTypography.current.caption)
        }
    }
}

/** How many of a collection's products its page shows. */
private const val COLLECTION_PAGE_SIZE = 50

/**
 * A collection's page (RouteComposable 28): its title and products from the Storefront API, in the chosen order and
 * under the search filters' conditions. The conditions live in the back stack entry's saved state under
 * "productQueryCondition", as the search results' do; the filter rows show below the sort choices once Filter is tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCollection(navigator: MyPageActions, route: CollectionPage) {
    // Null when there is no current entry; then the conditions stay empty and setConditions writes
    // nowhere.
    val savedState = navigator.navController.currentBackStackEntry?.savedStateHandle
    // The empty source encoded as JSON is the default, so a missing key decodes to
    // ContentSource.Empty.
    val empty = Json.encodeToString(ContentSource.serializer(), ContentSource.Empty)
    // Collecting the state flow makes a write from the filter rows recompose this screen.
    val saved = savedState?.getStateFlow("productQueryCondition", empty)?.collectAsState()
    // Decoded again on every recomposition from the latest saved string.
    val conditions = Json.decodeFromString(ContentSource.serializer(), saved?.value ?: empty)
    // Writing the handle emits on the flow collected above, so the new conditions reach the
    // products query on the next recomposition.
    val setConditions: (ContentSource) -> Unit = { savedState?.set("productQueryCondition", Json.encodeToString(ContentSource.serializer(), it)) }
    // Both values survive configuration changes through rememberSaveable, unlike the filter
    // conditions, which live in the saved state handle.
    var sortOrder by rememberSaveable { mutableStateOf(CollectionSortOrder.DEFAULT) }
    var filtersShown by rememberSaveable { mutableStateOf(false) }
    // Built from the current sort order and conditions, so changing either passes different
    // arguments to rememberQuery.
    val result = rememberQuery(navigator.client, CollectionProductsQuery(route.collectionShopifyAPIID, COLLECTION_PAGE_SIZE, sortOrder, conditions.productList()))
    // The filter choices come from a search query with default arguments, independent of the
    // collection.
    val filters = rememberSearchResults(navigator.client, SearchQuery())
    Scaffold(topBar = {
        TopAppBar(title = { Text(result.data?.collection?.title.orEmpty()) }, navigationIcon = {
            if (route.backButtonEnabled) {
                IconButton(onClick = { navigator.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            }
        })
    }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            item {
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                    // One tappable label per sort order; the selected one is bold.
                    for (order in CollectionSortOrder.entries) {
                        Text(
                            order.label,
                            Modifier.clickable { sortOrder = order }.padding(8.dp),
                            fontWeight = if (order == sortOrder) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                    Text("Filter", Modifier.clickable { filtersShown = !filtersShown }.padding(8.dp), fontWeight = if (filtersShown) FontWeight.Bold else FontWeight.Normal)
                }
            }
            // Filter rows appear only while toggled on and after the filter query has succeeded.
            if (filtersShown && filters is SuccessResult) {
                item { Column { SearchFilterRows(filters.data, conditions, setConditions) } }
            }
            // Loading and error states replace only the product rows; the sort row above stays.
            when (result) {
                is SuccessResult -> items(result.data.collection?.products?.nodes.orEmpty(), key = { it.id }) { product ->
                    Column(Modifier.fillMaxWidth().clickable { navigator.channel.send(ProductDetail(product.id)) }.padding(16.dp)) {
                        Text(product.title)
                        Text(product.vendor, style = LocalAppTypography.current.caption)
                        // Shows the lowest variant price, converted to the app's Money before
                        // formatting.
                        product.priceRange.minVariantPrice.let { Text(formatPrice(Money(it.amount, CurrencyCode.valueOf(it.currencyCode)), false)) }
                    }
                    HorizontalDivider()
                }
                is ErrorResult -> item { ErrorRetryView(onRetry = result::refetch) }
                else -> item { LoadingIndicator() }
            }
        }
    }
}
