/*
 * Hosts four selection list screens, a product query screen with a filter bottom sheet, a design
 * color helper, and two edits of a content source's filter list. Each list screen keeps a local
 * copy of its initial selection. It passes that copy and its setter to the content along with the
 * result and close callbacks, and puts the group and close callback in the top bar. The product
 * query screen shares one selected-content state and one sheet visibility flag among the bottom
 * sheet, the bottom bar and the main content, so a change made in one shows in the others.
 */
@file:JvmName("ListScreens")
package app.membercard.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.analytics.PageView
import app.analytics.trackPageView
import app.api.CollapsibleItem
import app.api.ExpandableItem
import app.api.ListItemGroup
import app.api.ProductSearchRequest
import app.api.ToggleItem
import app.common.ColorAlpha
import app.mypage.MyPageActions
import app.navigation.EndpointPair.primary as LocalMobileApp
import app.navigation.ShowEvent
import app.screen.ContentItem
import app.screen.ContentSource
import app.screen.FilterDefinition
import app.ui.compose.ComposeScreenLambda
import app.membercard.ui.rememberSearchResults as rememberQueryState
import java.util.ArrayList

@Composable
fun showOptionList(
    group: ListItemGroup,
    value: ArrayList<ContentItem>,
    optionCallback: (ArrayList<ContentItem>) -> Unit,
    closeCallback: () -> Unit
) {
    // Remember keeps only the first value. A different value argument passed on a later
    // recomposition is ignored while this screen stays composed.
    val state = remember {
        mutableStateOf(value)
    }
    // Destructuring yields the current selection and its setter. Writing through the setter
    // recomposes the content with the new list.
    val (current, updateCurrent) = state
    Scaffold(
        topBar = { ComposeScreenLambda(group, closeCallback) },
        content = { ComposeScreenLambda(current, updateCurrent, optionCallback, group, closeCallback) }
    )
}

@Composable
fun showPickerList(
    group: ExpandableItem,
    value: ArrayList<ContentItem>,
    pickerCallback: (ArrayList<ContentItem>) -> Unit,
    closeCallback: () -> Unit
) {
    // The picker keeps its own working copy in the same way. Only the value from the first
    // composition seeds it.
    val state = remember {
        mutableStateOf(value)
    }
    val (current, updateCurrent) = state
    Scaffold(
        topBar = { ComposeScreenLambda(group, closeCallback) },
        content = { ComposeScreenLambda(current, updateCurrent, pickerCallback, group, closeCallback) }
    )
}

@Composable
fun showChoiceList(
    group: CollapsibleItem,
    value: ArrayList<ContentItem>,
    choiceCallback: (ArrayList<ContentItem>) -> Unit,
    closeCallback: () -> Unit
) {
    // The choice screen likewise seeds its state once from the value argument.
    val state = remember {
        mutableStateOf(value)
    }
    val (current, updateCurrent) = state
    Scaffold(
        topBar = { ComposeScreenLambda(group, closeCallback) },
        content = { ComposeScreenLambda(current, updateCurrent, choiceCallback, group, closeCallback) }
    )
}

@Composable
fun showSelectionList(
    group: ToggleItem,
    value: ArrayList<ContentItem>,
    selectionCallback: (ArrayList<ContentItem>) -> Unit,
    closeCallback: () -> Unit
) {
    // The selection screen also ignores later changes to the value argument once composed.
    val state = remember {
        mutableStateOf(value)
    }
    val (current, updateCurrent) = state
    Scaffold(
        topBar = { ComposeScreenLambda(group, closeCallback) },
        content = { ComposeScreenLambda(current, updateCurrent, selectionCallback, group, closeCallback) }
    )
}

context(actions: MyPageActions)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductQueryScreen(p: ShowEvent) {
    // The page view is recorded only once while this screen stays composed.
    val eventFired = remember { mutableStateOf(false) }
    if (!eventFired.value) {
        trackPageView(PageView.PRODUCT_QUERY_CONDITION_PAGE)
        eventFired.value = true
    }
    val scope = rememberCoroutineScope()
    val searchParams = ProductSearchRequest()
    val queryState = rememberQueryState(actions.client, searchParams)
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The selected content starts from the event's content source on first composition only, and
    // is then changed through the setter by the sheet and the main content.
    val contentByFilter = remember { mutableStateOf(p.contentSource) }
    val (selectedContent, setSelectedContent) = contentByFilter
    val sheetVisible = remember { mutableStateOf(false) }
    // The sheet is composed only while the flag is true. Setting it to false removes the sheet on
    // the next recomposition.
    if (sheetVisible.value) {
        // Remembering the lambda keeps the same dismiss callback instance across recompositions.
        val hideAction = remember { { sheetVisible.value = false } }
        ModalBottomSheet(
            onDismissRequest = hideAction,
            sheetState = sheetState
        ) {
            // The sheet content receives the scope, sheet state and visibility flag, so it can
            // drive the sheet and change the shared selection.
            ComposeScreenLambda(selectedContent, setSelectedContent, scope, sheetState, sheetVisible)
        }
    }
    Scaffold(
        topBar = { ComposeScreenLambda(actions) },
        bottomBar = { ComposeScreenLambda(selectedContent, actions) },
        content = {
            ComposeScreenLambda(
                queryState,
                actions,
                selectedContent,
                setSelectedContent,
                sheetState,
                scope,
                sheetVisible
            )
        }
    )
}

@Composable
fun getStyleValue(): Long {
    // As a composable, this reads the design from the composition local at the caller's position
    // and passes its color value to ColorAlpha.fromValue.
    return ColorAlpha.fromValue(LocalMobileApp.current.design.color.value)
}

fun ContentSource.withoutFilter(filter: FilterDefinition): ContentSource {
    // Entries of items that share the filter's key are dropped and the rest are kept in order. For
    // example, item keys [a, b] with filter key a give [b].
    val retained = ArrayList<FilterDefinition>()
    for (item in items) {
        if (item.key == filter.key) continue
        retained.add(item)
    }
    // The given filter is appended last, so the result above becomes [b, filter] in the new
    // conditions.
    return copy(conditions = retained + filter)
}

fun ContentSource.removeFilterFromList(filter: FilterDefinition): ContentSource {
    val retained = arrayListOf<FilterDefinition>()
    for (item in items) {
        if (item.key == filter.key) continue
        retained.add(item)
    }
    // Unlike withoutFilter, nothing is appended. For item keys [a, b] and filter key a, the
    // conditions become [b].
    return copy(conditions = retained)
}
