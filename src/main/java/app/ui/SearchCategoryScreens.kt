/*
 * Loads the app's search filters through rememberSearchResults, keeps only the category filters,
 * and lists every value of each as a row. The title is the first category filter's name in
 * Japanese or English, and a tap on a value sends a SearchEvent carrying that single condition
 * through the actions channel. While the result is neither success nor error a loading indicator
 * shows, and on error a retry view calls refetch on the same result.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import app.api.CategoryFilter
import app.api.SearchQuery
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.membercard.ui.TrailingArrowIcon
import app.membercard.ui.rememberSearchResults
import app.mypage.MyPageActions
import app.navigation.SearchEvent
import app.result.ErrorResult
import app.result.SuccessResult
import app.screen.ContentSource
import app.screen.FilterValue

/**
 * The categories (SearchCategory, and the Categories footer tab): the values of the search filters' category (product
 * type) filter; a tap opens the search results of that category's products.
 */
@OptIn(ExperimentalMaterial3Api::class)
context(actions: MyPageActions)
@Composable
fun SearchCategoryScreen(backButtonEnabled: Boolean) {
    // SearchQuery() with its default arguments; this one result drives both the title and the
    // list.
    val results = rememberSearchResults(actions.client, SearchQuery())
    // Every step is null-safe and ends in orEmpty(), so before success the list is empty; nodes
    // that toFilter() maps to null and filters of any other kind are dropped.
    val categories = (results as? SuccessResult)?.data?.viewer?.application?.mobileApp?.searchProductFilters?.nodes
        ?.mapNotNull { it.toFilter() }?.filterIsInstance<CategoryFilter>().orEmpty()
    // Only the language code is compared: a device in ja-JP gets japaneseName, one in en-US or any
    // other language englishName.
    val japanese = Locale.current.language == "ja"
    // Until the categories load, firstOrNull() is null and the title is an empty string.
    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = { Text(categories.firstOrNull()?.let { if (japanese) it.japaneseName else it.englishName }.orEmpty()) },
            navigationIcon = {
                if (backButtonEnabled) {
                    // Without backButtonEnabled no navigation icon is drawn at all.
                    IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
            },
        )
    }) { padding ->
        when (results) {
            is SuccessResult -> LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                for (filter in categories) {
                    items(filter.values) { value ->
                        Row(
                            Modifier.fillMaxWidth().clickable {
                                // The keyword is empty, so the results are narrowed by this one
                                // value only; e.g. tapping value v of filter f sends
                                // ContentSource(listOf(FilterValue(f.id, f.field, v))).
                                actions.channel.send(SearchEvent("", ContentSource(listOf(FilterValue(filter.id, filter.field, value)))))
                            }.padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(value, Modifier.weight(1f))
                            Icon(TrailingArrowIcon, contentDescription = null)
                        }
                        HorizontalDivider()
                    }
                }
            }
            is ErrorResult -> ErrorRetryView(onRetry = results::refetch)
            else -> LoadingIndicator()
        }
    }
}
