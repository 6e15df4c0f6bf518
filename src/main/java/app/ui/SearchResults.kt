/*
 * Shows the product results for a search event, with a filter button in the top bar. The
 * conditions come from the JSON string saved as "productQueryCondition" on the current back stack
 * entry, or else from the event's source. Once decoded, they set the sort order and product list
 * of a 20-per-page ProductRequest, whose query state drives SearchResultRenderer.
 */
@file:JvmName("SearchResultsComposables")
@file:JvmMultifileClass
package app.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.analytics.PageView
import app.analytics.trackPageView
import app.navigation.SearchEvent
import app.screen.ContentSource
import app.ui2.SearchConditionAction
import app.mypage.MyPageActions as AppScreenContext
import kotlinx.serialization.json.Json

context(actions: AppScreenContext)
@Composable
fun SearchResultsComposable(p: SearchEvent) {
    // The remembered flag limits page-view tracking to once while this screen stays composed, not
    // once per recomposition.
    var pageViewTracked by remember { mutableStateOf(false) }
    if (!pageViewTracked) {
        trackPageView(PageView.SEARCH_RESULT_PAGE)
        pageViewTracked = true
    }
    val navigator = actions.navigator
    // The saved state holds a string, so the event's source is encoded as the default here and
    // decoded again below.
    val sourceString = Json.encodeToString(ContentSource.serializer(), p.source)
    // A condition saved on the back stack entry takes precedence over the one in the event.
    val conditionFlow = actions.navController.currentBackStackEntry?.savedStateHandle
        ?.getStateFlow("productQueryCondition", sourceString)
    val savedValue = conditionFlow?.collectAsState()
    // With no back stack entry, the event's own source is used.
    val value by savedValue ?: remember { mutableStateOf(sourceString) }
    val source = Json.decodeFromString(ContentSource.serializer(), value)
    val request = ProductRequest(
        query = "-Garrerex:DisableFromSearchResults ${p.query}",
        pageSize = 20,
        sortOrder = source.sort ?: SortOrder.DEFAULT,
        source = source.productList(),
        navigator = navigator
    )
    val state = actions.client.rememberQueryState(request = request)
    Scaffold(
        topBar = { SearchResultsTopBar(SearchConditionAction(actions, p.query, source, 1)) },
        bottomBar = { AppBottomBar() },
        content = { innerPadding ->
            SearchResultRenderer(state, request, innerPadding)
        }
    )
}
