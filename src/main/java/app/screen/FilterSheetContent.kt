/*
 * Shows the sheet of one query condition row by picking, from the row item's type, one of four
 * list functions, each seeded with a copy of the chosen conditions. The four overloads differ only
 * in item type and list function. Each one gets its close callback from sheetCloser, which hides
 * the sheet first and clears expanded only after the hide has finished. The opt-in covers
 * SheetState, which Material3 marks experimental.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.api.CollapsibleItem
import app.api.ExpandableItem
import app.api.ListItemGroup
import app.api.ToggleItem
import app.membercard.ui.showChoiceList
import app.membercard.ui.showOptionList
import app.membercard.ui.showPickerList
import app.membercard.ui.showSelectionList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The sheet of a query condition row (ItemSheetContent): the filter's option list, seeded with the
 * chosen conditions. OK hands the list back through onItemClick and closes the sheet, as the cross does
 * (FilterOptionList).
 */

@Composable
fun FilterSheetContent(item: ListItemGroup, sectionData: SectionData, onItemClick: (Any) -> Unit, coroutineScope: CoroutineScope, sheetState: SheetState, expanded: MutableState<Boolean>) {
    // close is rebuilt on each recomposition and launches on the caller's coroutineScope; if the
    // hide is cancelled while the sheet is still visible, expanded stays true and the sheet stays
    // composed.
    val close = sheetCloser(coroutineScope, sheetState, expanded)
    // ArrayList copies sectionData.items, so the list function works on a mutable list of its own,
    // and sectionData keeps its list until the result comes back through onItemClick.
    showOptionList(item, ArrayList(sectionData.items), onItemClick, close)
}

@Composable
fun FilterSheetContent(item: ExpandableItem, sectionData: SectionData, onItemClick: (Any) -> Unit, coroutineScope: CoroutineScope, sheetState: SheetState, expanded: MutableState<Boolean>) {
    val close = sheetCloser(coroutineScope, sheetState, expanded)
    showPickerList(item, ArrayList(sectionData.items), onItemClick, close)
}

@Composable
fun FilterSheetContent(item: CollapsibleItem, sectionData: SectionData, onItemClick: (Any) -> Unit, coroutineScope: CoroutineScope, sheetState: SheetState, expanded: MutableState<Boolean>) {
    val close = sheetCloser(coroutineScope, sheetState, expanded)
    showChoiceList(item, ArrayList(sectionData.items), onItemClick, close)
}

@Composable
fun FilterSheetContent(item: ToggleItem, sectionData: SectionData, onItemClick: (Any) -> Unit, coroutineScope: CoroutineScope, sheetState: SheetState, expanded: MutableState<Boolean>) {
    val close = sheetCloser(coroutineScope, sheetState, expanded)
    showSelectionList(item, ArrayList(sectionData.items), onItemClick, close)
}

/** Hides the sheet, then takes it out of the composition. */
private fun sheetCloser(scope: CoroutineScope, sheetState: SheetState, expanded: MutableState<Boolean>): () -> Unit = {
    scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) expanded.value = false }
}
