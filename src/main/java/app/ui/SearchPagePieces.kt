package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.api.BrandFilter
import app.api.CategoryFilter
import app.api.MetafieldFilter
import app.api.OptionFilter
import app.api.PriceFilter
import app.api.SearchCollectionGroupRequest
import app.api.SearchFilter
import app.api.SearchQuery
import app.api.SortFilter
import app.api.TagFilter
import app.api.ToggleFilter
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.TrailingArrowIcon
import app.mypage.MyPageActions
import app.navigation.Collection as CollectionPage
import app.navigation.ProductDetail
import app.ui2.SearchConditionAction
import app.navigation.Search
import app.navigation.SearchCollection
import app.result.ErrorResult
import app.result.QueryResult
import app.result.SuccessResult
import app.screen.ContentSource
import app.screen.FilterValue
import app.strings.MyPageItemKey

/** The search page's title bar; the arrow, when the route asks for one, goes back. */
@OptIn(ExperimentalMaterial3Api::class)
context(actions: MyPageActions)
@Composable
fun SearchTopBar(p: Search) {
    CenterAlignedTopAppBar(
        title = { Text(MyPageItemKey.SearchPageTitle.toString()) },
        navigationIcon = {
            if (p.backButtonEnabled) {
                IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            }
        },
    )
}

/** The search results' title bar; the arrow goes back to the conditions, Filter opens the query condition page. */
@OptIn(ExperimentalMaterial3Api::class)
context(actions: MyPageActions)
@Composable
fun SearchResultsTopBar(onFilter: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(MyPageItemKey.SearchResultPageTitle.toString()) },
        navigationIcon = {
            IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        },
        actions = { TextButton(onClick = onFilter) { Text("Filter") } },
    )
}

/** Below the page: nothing of its own, the footer tabs are the app's. */
@Composable
fun AppBottomBar() {
}

/** A filter sheet's title bar; the cross closes the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetTopBar(title: String, onBack: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.Close, contentDescription = MyPageItemKey.Close.toString()) } },
    )
}

/**
 * A filter sheet's values: a tap adds the value to the draft or takes it out again, and OK hands the
 * draft to [onSelect] and closes the sheet. Closing it otherwise drops the draft.
 */
@Composable
fun FilterOptionList(
    group: SearchFilter,
    draft: ContentSource,
    onDraftChange: (ContentSource) -> Unit,
    onSelect: (ContentSource) -> Unit,
    onBack: () -> Unit,
) {
    val optionName = (group as? OptionFilter)?.optionName
    val metafield = group as? MetafieldFilter
    Column(Modifier.fillMaxWidth().padding(top = 64.dp)) {
        for (value in group.values) {
            val condition = FilterValue(group.id, group.field, value, optionName, metafield?.namespace, metafield?.key)
            val selected = condition in draft.conditions
            Row(
                modifier = Modifier.fillMaxWidth().clickable {
                    onDraftChange(draft.copy(conditions = if (selected) draft.conditions - condition else draft.conditions + condition))
                }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(value, modifier = Modifier.weight(1f))
                if (selected) Icon(Icons.Filled.Check, contentDescription = null)
            }
            HorizontalDivider()
        }
        Button(onClick = { onSelect(draft); onBack() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(MyPageItemKey.Ok.toString())
        }
    }
}

/**
 * The search page's body: the keyword, a row per filter of the app's searchProductFilters, the clear
 * link while any condition is chosen (it resets the keyword and the conditions, ActionDispatcher 14),
 * and the button that opens the results of the keyword under the conditions (ActionDispatcher 15).
 */
context(actions: MyPageActions)
@Composable
fun SearchResultList(
    results: QueryResult<SearchQuery.Data>,
    keyword: MutableState<String>,
    conditions: ContentSource,
    onConditionsChange: (ContentSource) -> Unit,
) {
    val submit = SearchConditionAction(actions, conditions, keyword, 15)
    Column(Modifier.fillMaxSize().padding(top = 64.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        OutlinedTextField(
            value = keyword.value,
            onValueChange = { keyword.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            label = { Text(MyPageItemKey.SearchPageKeyword.toString()) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { submit() }),
        )
        when (results) {
            is SuccessResult -> SearchFilterRows(results.data, conditions, onConditionsChange)
            is ErrorResult -> ErrorRetryView(onRetry = results::refetch)
            else -> CircularProgressIndicator(Modifier.padding(16.dp))
        }
        if (conditions != ContentSource.Empty) {
            Text(
                MyPageItemKey.CollectionProductQueryConditionClear.toString(),
                modifier = Modifier.clickable(onClick = SearchConditionAction(onConditionsChange, null, keyword, 14)).padding(16.dp),
            )
        }
        Button(onClick = submit, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(MyPageItemKey.SearchPageShowResults.toString()) }
    }
}

/** A row per filter of the app's searchProductFilters, each changing [conditions] (the search page's and the collection page's). */
@Composable
fun SearchFilterRows(data: SearchQuery.Data, conditions: ContentSource, onConditionsChange: (ContentSource) -> Unit) {
    for (filter in data.viewer.application.mobileApp.searchProductFilters.nodes.mapNotNull { it.toFilter() }) {
        when (filter) {
            is ToggleFilter -> ToggleSettingRow(filter, conditions, onConditionsChange)
            is PriceFilter -> PriceRangeSlider(filter, conditions, onConditionsChange)
            is SortFilter -> SortOptionGroup(filter, conditions, onConditionsChange)
            is CategoryFilter -> CategoryOptionGroup(filter, conditions, onConditionsChange)
            is TagFilter, is MetafieldFilter -> TagOptionGroup(filter, conditions, onConditionsChange)
            is BrandFilter -> BrandOptionGroup(filter, conditions, onConditionsChange)
            is OptionFilter -> ExpandableOptionGroup(filter, conditions, onConditionsChange)
        }
    }
}

/** The search results: a row per product (title and vendor) that opens the product, or the not-found text. */
@Composable
fun SearchResultRenderer(state: QueryResult<SearchProductsQuery.Data>, request: ProductRequest, innerPadding: PaddingValues) {
    when (state) {
        is SuccessResult -> {
            val products = state.data.search.nodes
            if (products.isEmpty()) {
                Text(MyPageItemKey.SearchResultPageNotFound.toString(), modifier = Modifier.padding(innerPadding).padding(16.dp))
            }
            LazyColumn(Modifier.fillMaxSize().padding(innerPadding)) {
                items(products, key = { it.id }) { product ->
                    Column(Modifier.fillMaxWidth().clickable { request.navigator.navigate(ProductDetail(product.id)) }.padding(16.dp)) {
                        Text(product.title)
                        Text(product.vendor)
                    }
                    HorizontalDivider()
                }
            }
        }
        is ErrorResult -> ErrorRetryView(onRetry = state::refetch)
        else -> CircularProgressIndicator(Modifier.padding(innerPadding).padding(16.dp))
    }
}

/** The collection group's title bar: the group's name once loaded; the arrow goes back. */
@OptIn(ExperimentalMaterial3Api::class)
context(actions: MyPageActions)
@Composable
fun SearchCollectionTopBar(s: QueryResult<SearchCollectionGroupRequest.Data>) {
    CenterAlignedTopAppBar(
        title = { Text(s.data?.viewer?.application?.mobileApp?.releasedDesignCollectionGroup?.name.orEmpty()) },
        navigationIcon = {
            IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        },
    )
}

/** Below the page: nothing of its own, the footer tabs are the app's. */
@Composable
fun SearchCollectionBottomBar() {
}

/** The group's values in order: a sub-group opens its own group page, a collection its collection page. */
context(actions: MyPageActions)
@Composable
fun SearchCollectionContent(s: QueryResult<SearchCollectionGroupRequest.Data>, padding: PaddingValues) {
    when (s) {
        is SuccessResult -> LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            items(s.data.viewer.application.mobileApp.releasedDesignCollectionGroup.values.nodes, key = { it.id }) { value ->
                val collection = value.collection
                val route: Any = if (collection != null) CollectionPage(collection.shopifyAPIID) else SearchCollection(value.shopifyReleasedDesignCollectionGroupID!!)
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { actions.channel.send(route) }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(collection?.title ?: value.name.orEmpty(), modifier = Modifier.weight(1f))
                    Icon(TrailingArrowIcon, contentDescription = null)
                }
                HorizontalDivider()
            }
        }
        is ErrorResult -> ErrorRetryView(onRetry = s::refetch)
        else -> CircularProgressIndicator(Modifier.padding(padding).padding(16.dp))
    }
}
