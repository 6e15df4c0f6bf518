@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.actions.SearchConditionReturn
import app.api.SearchFilter
import app.api.SearchQuery
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.TrailingArrowIcon
import app.membercard.ui.getStyleValue
import app.membercard.ui.removeFilterFromList
import app.membercard.ui.withoutFilter
import app.mypage.MyPageActions
import app.result.ErrorResult
import app.result.QueryResult
import app.result.SuccessResult
import app.screen.ComposableContent
import app.screen.ContentItem
import app.screen.ContentSource
import app.screen.ItemSheetContent
import app.screen.PriceCondition
import app.strings.MyPageItemKey
import app.ui.FilterOptionList
import app.ui.SheetTopBar
import app.ui.SortOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The parts of the query condition page (ListScreens.ProductQueryScreen, route ShowEvent) and of its
 * option lists (showOptionList and its kin), under the name ListScreens calls them by.
 */

/** An option list's title bar: the filter's name; the cross closes the list. */
@Composable
fun ComposeScreenLambda(group: SearchFilter, closeCallback: () -> Unit) = SheetTopBar(group.title, closeCallback)

/** An option list's values: a tap changes [current], OK hands it to [callback] and closes the list. */
@Composable
fun ComposeScreenLambda(
    current: ArrayList<ContentItem>,
    updateCurrent: (ArrayList<ContentItem>) -> Unit,
    callback: (ArrayList<ContentItem>) -> Unit,
    group: SearchFilter,
    closeCallback: () -> Unit,
) = FilterOptionList(group, ContentSource(current), { updateCurrent(ArrayList(it.conditions)) }, { callback(ArrayList(it.conditions)) }, closeCallback)

/** The page's title bar; the arrow goes back without changing the conditions. */
@Composable
fun ComposeScreenLambda(actions: MyPageActions) {
    CenterAlignedTopAppBar(
        title = { Text(MyPageItemKey.SearchPageTitle.toString()) },
        navigationIcon = { IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
    )
}

/**
 * The page's button: the chosen conditions go to the page below (its saved state's
 * "productQueryCondition", which the search results read) and the page closes (ActionTask 9).
 */
@Composable
fun ComposeScreenLambda(selectedContent: ContentSource, actions: MyPageActions) {
    Button(
        onClick = SearchConditionReturn(selectedContent, actions),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(getStyleValue())),
    ) { Text(MyPageItemKey.SearchPageShowResults.toString()) }
}

/**
 * The page's body: the sort row (it opens the sort sheet), a row per filter of the app's
 * searchProductFilters (ItemSheetContent) and the link that clears the conditions.
 */
@Composable
fun ComposeScreenLambda(
    queryState: QueryResult<SearchQuery.Data>,
    actions: MyPageActions,
    selectedContent: ContentSource,
    setSelectedContent: (ContentSource) -> Unit,
    sheetState: SheetState,
    scope: CoroutineScope,
    sheetVisible: MutableState<Boolean>,
) {
    when (queryState) {
        is SuccessResult -> {
            val entries = ArrayList(queryState.data.viewer.application.mobileApp.searchProductFilters.nodes.mapNotNull { it.toFilter() })
            // A switch's condition goes in or out, a price range replaces the filter's, an option list replaces all conditions.
            val onItemClick: (Any) -> Unit = { clicked ->
                setSelectedContent(
                    when (clicked) {
                        is ComposableContent ->
                            if (selectedContent.items.any { it.key == clicked.key }) selectedContent.removeFilterFromList(clicked)
                            else selectedContent.withoutFilter(clicked)
                        is PriceCondition -> selectedContent.withoutFilter(clicked)
                        else -> selectedContent.copy(conditions = (clicked as List<*>).filterIsInstance<ContentItem>())
                    },
                )
            }
            LazyColumn(Modifier.fillMaxSize().padding(top = 64.dp, bottom = 80.dp)) {
                item {
                    Row(Modifier.fillMaxWidth().clickable { sheetVisible.value = true }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(MyPageItemKey.ProductQueryConditionSort.toString(), Modifier.weight(1f))
                        Text((selectedContent.sort ?: SortOrder.DEFAULT).label)
                        Icon(TrailingArrowIcon, contentDescription = null)
                    }
                }
                val rows = ItemSheetContent(entries, sheetState, selectedContent, onItemClick, scope)
                // The row class is called as a composable function of its own, not as a lambda.
                items(entries.size) { index -> rows.invoke(this, index) }
                if (selectedContent != ContentSource.Empty) {
                    item {
                        Text(
                            MyPageItemKey.CollectionProductQueryConditionClear.toString(),
                            Modifier.clickable { setSelectedContent(ContentSource.Empty) }.padding(16.dp),
                        )
                    }
                }
            }
        }
        is ErrorResult -> ErrorRetryView(onRetry = queryState::refetch)
        else -> CircularProgressIndicator(Modifier.padding(top = 64.dp).padding(16.dp))
    }
}

/** The sort sheet: the sort choices, the chosen one checked; a tap chooses one and closes the sheet. */
@Composable
fun ComposeScreenLambda(
    selectedContent: ContentSource,
    setSelectedContent: (ContentSource) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    sheetVisible: MutableState<Boolean>,
) {
    Column {
        for (order in SortOrder.entries) {
            Row(
                Modifier.fillMaxWidth().clickable {
                    setSelectedContent(selectedContent.copy(sort = order))
                    scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) sheetVisible.value = false }
                }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(order.label, Modifier.weight(1f))
                if (order == (selectedContent.sort ?: SortOrder.DEFAULT)) Icon(Icons.Filled.Check, contentDescription = null)
            }
        }
    }
}
