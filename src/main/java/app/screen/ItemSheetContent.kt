/*
 * Renders one row of a filter list for an index into items, picking the layout from the entry's
 * runtime type. Header entries show a switch. Its state comes from whether sectionData already
 * holds that header's selection. Group, expandable, collapsible and toggle entries show a tappable
 * row that opens a ModalBottomSheet with FilterSheetContent, and the row summarizes the titles of
 * matching selections. Slider entries show a range slider. Every choice leaves through onItemClick
 * as a selection object, sectionData is only read here, and all opened sheets share the one
 * sheetState passed in.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SheetState
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.api.CollapsibleItem
import app.api.ExpandableItem
import app.api.HeaderItem
import app.api.ListItemGroup
import app.api.SheetEntry
import app.api.SliderItem
import app.api.ToggleItem
import app.membercard.ui.AppIcon
import app.membercard.ui.SwitchRow
import app.membercard.ui.TrailingArrowIcon as trailingIcon
import app.ui.ColorTheme
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a composable function type, so an instance can be passed where a lazy-list item
 * lambda taking the item scope and an index is expected.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ItemSheetContent(
    private val items: ArrayList<SheetEntry>,
    private val sheetState: SheetState,
    private val sectionData: SectionData,
    private val onItemClick: (Any) -> Unit,
    private val coroutineScope: CoroutineScope
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list access throws; entry types not matched
        // below render nothing.
        when (val item = items[index]) {
            is HeaderItem -> {
                // Built anew on every composition from the entry's id and title; only its key is
                // compared against stored selections.
                val selection = HeaderSelection(item.id, item.title)
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(item.title)
                    Spacer(modifier = Modifier.weight(1f))
                    // Checked when sectionData holds a condition of this header's own filter.
                    val checked = sectionData.items.any { it.key == selection.key }
                    // The switch never flips itself: tapping only sends the selection, and the
                    // checked state changes only when sectionData changes and this row recomposes.
                    SwitchRow(checked, onCheckedChange = { onItemClick(selection) })
                }
            }
            is ListItemGroup -> {
                // Remembered per list position, so the sheet closes again if the row leaves
                // composition.
                val expanded = remember { mutableStateOf(false) }
                if (expanded.value) {
                    // The sheet exists only while expanded is true; dismissing it sets the flag
                    // back to false, and FilterSheetContent receives the same state object.
                    ModalBottomSheet(onDismissRequest = { expanded.value = false }, sheetState = sheetState) {
                        FilterSheetContent(item, sectionData, onItemClick, coroutineScope, sheetState, expanded)
                    }
                }
                // clickable comes before padding, so the padded edges of the row also open the
                // sheet.
                Row(
                    modifier = Modifier
                        .clickable { expanded.value = true }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(item.title, Modifier.padding(vertical = 16.dp))
                    // Only the selections that belong to this group are listed
                    val filteredItems = sectionData.items
                        .filterIsInstance<GroupSelection>()
                        .filter { it.groupId == item.id }
                    // joinToString separates titles with a comma and space; with no matching
                    // selections the text is empty, and weight(1f) still takes the free width so
                    // the arrow stays at the end.
                    Text(
                        filteredItems.joinToString(transform = { it.title }),
                        Modifier.weight(1f),
                        textAlign = TextAlign.End
                    )
                    AppIcon(trailingIcon, null, Modifier.align(Alignment.CenterVertically).size(24.dp))
                }
            }
            is ExpandableItem -> {
                val expanded = remember { mutableStateOf(false) }
                if (expanded.value) {
                    ModalBottomSheet(onDismissRequest = { expanded.value = false }, sheetState = sheetState) {
                        FilterSheetContent(item, sectionData, onItemClick, coroutineScope, sheetState, expanded)
                    }
                }
                Row(
                    modifier = Modifier
                        .clickable { expanded.value = true }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(item.title, Modifier.padding(vertical = 16.dp))
                    // Unlike the group branch, this lists every ExpandableSelection in
                    // sectionData, whatever its id.
                    val filteredItems = sectionData.items.filterIsInstance<ExpandableSelection>()
                    Text(
                        filteredItems.joinToString(transform = { it.title }),
                        Modifier.weight(1f),
                        textAlign = TextAlign.End
                    )
                    AppIcon(trailingIcon, null, Modifier.align(Alignment.CenterVertically).size(24.dp))
                }
            }
            is CollapsibleItem -> {
                val expanded = remember { mutableStateOf(false) }
                if (expanded.value) {
                    ModalBottomSheet(onDismissRequest = { expanded.value = false }, sheetState = sheetState) {
                        FilterSheetContent(item, sectionData, onItemClick, coroutineScope, sheetState, expanded)
                    }
                }
                Row(
                    modifier = Modifier
                        .clickable { expanded.value = true }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(item.title, Modifier.padding(vertical = 16.dp))
                    // Lists every CollapsibleSelection in sectionData, without matching on this
                    // entry's id.
                    val filteredItems = sectionData.items.filterIsInstance<CollapsibleSelection>()
                    Text(
                        filteredItems.joinToString(transform = { it.title }),
                        Modifier.weight(1f),
                        textAlign = TextAlign.End
                    )
                    AppIcon(trailingIcon, null, Modifier.align(Alignment.CenterVertically).size(24.dp))
                }
            }
            is ToggleItem -> {
                val expanded = remember { mutableStateOf(false) }
                if (expanded.value) {
                    ModalBottomSheet(onDismissRequest = { expanded.value = false }, sheetState = sheetState) {
                        FilterSheetContent(item, sectionData, onItemClick, coroutineScope, sheetState, expanded)
                    }
                }
                Row(
                    modifier = Modifier
                        .clickable { expanded.value = true }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(item.title, Modifier.padding(vertical = 16.dp))
                    // Lists every ToggleSelection in sectionData, without matching on this entry's
                    // id.
                    val filteredItems = sectionData.items.filterIsInstance<ToggleSelection>()
                    Text(
                        filteredItems.joinToString(transform = { it.title }),
                        Modifier.weight(1f),
                        textAlign = TextAlign.End
                    )
                    AppIcon(trailingIcon, null, Modifier.align(Alignment.CenterVertically).size(24.dp))
                }
            }
            is SliderItem -> {
                // Only the first SliderSelection found seeds the range; with none, the range
                // starts as 0 to item.max.
                val selection = sectionData.items.filterIsInstance<SliderSelection>().firstOrNull()
                // Remembered without a key, so later changes to sectionData do not reset the
                // thumbs once the row is composed.
                val sliderValue = remember {
                    mutableStateOf((selection?.min ?: 0).toFloat()..(selection?.max ?: item.max).toFloat())
                }
                // The step grows by a power of ten for each digit of the maximum beyond two
                val step = if (item.max.toString().length <= 2) 1f
                else 10.0.pow(item.max.toString().length - 3).toInt().toFloat()
                // The slider sits on a card background with small rounded corners instead of the
                // plain row used above.
                Column(
                    modifier = Modifier
                        .background(ColorTheme.current().cardBackground, MaterialTheme.shapes.extraSmall)
                        .padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(item.label)
                        // toInt truncates, so a range of 12.7 to 300.0 is shown as 12 and 300,
                        // each with the currency sign.
                        Text("\u00a5${sliderValue.value.start.toInt()} ~ \u00a5${sliderValue.value.endInclusive.toInt()}")
                    }
                    // onValueChange fires on each movement while dragging, so onItemClick receives
                    // a fresh SliderSelection for every intermediate range, not just the final
                    // one.
                    RangeSlider(
                        value = sliderValue.value,
                        // The chosen range goes to the page's conditions as well.
                        onValueChange = {
                            sliderValue.value = it
                            onItemClick(SliderSelection(item.id, it.start.toDouble(), it.endInclusive.toDouble()))
                        },
                        modifier = Modifier.fillMaxWidth(),
                        valueRange = 0f..item.max.toFloat(),
                        startThumb = { SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() }) },
                        endThumb = { SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() }) },
                        track = { SliderDefaults.Track(rangeSliderState = it) },
                        steps = (item.max / step).toInt() - 1
                    )
                }
            }
            else -> {}
        }
    }
}
