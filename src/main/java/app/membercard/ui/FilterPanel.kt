package app.membercard.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.screen.ContentItem
import app.ui.compose.ComposeScreenLambda

// Moved unchanged out of ListScreens.kt: nothing calls it, and its title bar and body (ComposeScreenLambda's
// overloads for one condition) are described by nothing.
@Composable
fun FilterPanel(
    selectedFilter: ContentItem,
    invokeOnCancel: (ContentItem) -> Unit,
    invokeOnSuccess: () -> Unit
) {
    val panelState = remember { mutableStateOf(selectedFilter) }
    val (filterItem, setFilterItem) = panelState
    Scaffold(
        topBar = { ComposeScreenLambda(invokeOnSuccess) },
        content = {
            ComposeScreenLambda(
                setFilterItem,
                filterItem,
                invokeOnCancel,
                invokeOnSuccess
            )
        }
    )
}
