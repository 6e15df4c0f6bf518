/*
 * Builds the search page's filter controls and the page that holds them. Each filter is drawn as a
 * row from the current ContentSource, with a localized title. Selection filters show their chosen
 * names and open a full-height bottom sheet whose scaffold edits a draft copy. Toggle and price
 * filters build a new source at once and pass it up through onChange. SearchPageContent keeps the
 * source in saveable state as JSON, sends one page view and lays out the top bar, results list and
 * bottom bar.
 */
@file:JvmName("AccountScreens")
@file:JvmMultifileClass
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import android.util.Patterns
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.PageView
import app.analytics.trackPageView
import app.api.BrandFilter
import app.api.CategoryFilter
import app.api.OptionFilter
import app.api.PriceFilter
import app.api.SearchQuery
import app.api.SortFilter
import app.api.SearchFilter
import app.api.TagFilter
import app.api.ToggleFilter
import app.mypage.MyPageActions as Scope
import app.format.formatRange
import app.membercard.ui.AppIcon
import app.membercard.ui.SwitchRow
import app.membercard.ui.TrailingArrowIcon
import app.membercard.ui.rememberSearchResults
import app.navigation.Search
import app.screen.ComposableContent
import app.screen.ContentSource
import app.screen.PriceCondition
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.math.pow
import kotlin.math.roundToInt

/** トグル設定行 */
@Composable
fun ToggleSettingRow(
    item: ToggleFilter,
    source: ContentSource,
    onChange: (ContentSource) -> Unit,
) {
    val language = Locale.current.language
    // Any language other than "ja" or "en" falls back to the Japanese name. The same rule picks
    // every title in this file.
    val title = if (language == "ja") item.japaneseName else if (language == "en") item.englishName else item.japaneseName
    // The condition is built from the filter id and the Japanese name whatever the display
    // language, so toggling writes the same condition in every locale.
    val condition = ComposableContent(item.id, item.japaneseName)
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title)
        // The weighted spacer takes all free width, which pushes the switch to the row's end.
        Spacer(Modifier.weight(1f))
        // The switch is on when any stored condition shares this condition's key, so a match needs
        // only the key, not the whole condition.
        val checked = source.conditions.any { it.key == condition.key }
        // Turning on adds the condition and turning off removes the one equal to it; either way
        // onChange gets a new source and this row keeps no state of its own.
        SwitchRow(
            checked,
            onCheckedChange = { isChecked ->
                onChange(
                    source.copy(
                        conditions = if (isChecked) source.conditions + condition else source.conditions - condition,
                    ),
                )
            },
        )
    }
}

/** タイトル付きテキスト行 */
@Composable
fun TitledTextRow(
    modifier: Modifier,
    title: String,
    body: String,
) {
    // The caller's modifier comes before the padding, so a clickable passed in covers the padded
    // area as well.
    Row(modifier = modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, modifier = Modifier.padding(vertical = 16.dp))
        Text(body, modifier = Modifier.weight(1f), textAlign = TextAlign.End)
        // The icon is decorative and has no content description. The body text takes the remaining
        // width and is right-aligned up to the arrow.
        AppIcon(TrailingArrowIcon, null, Modifier.align(Alignment.CenterVertically).size(24.dp))
    }
}

/** ソートオプショングループ */
@Composable
fun SortOptionGroup(
    group: SortFilter,
    source: ContentSource,
    onSelect: (ContentSource) -> Unit,
) {
    // The scope is needed only because sheetState.hide() is a suspend call and onBack is a plain
    // callback.
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded the sheet opens straight to full height, with no half-open state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val language = Locale.current.language
    val title = if (language == "ja") group.japaneseName else if (language == "en") group.englishName else group.japaneseName
    // The flag uses plain remember, so an open sheet is closed again after the activity is
    // recreated.
    var showSheet by remember { mutableStateOf(false) }
    if (showSheet) {
        // A swipe or outside tap has already closed the sheet, so the flag is cleared directly
        // with no hide call.
        ModalBottomSheet(onDismissRequest = { showSheet = false }, sheetState = sheetState) {
            // onBack animates the sheet away and clears the flag only when the sheet is no longer
            // visible. invokeOnCompletion also runs if the hide is cancelled, and the check then
            // leaves a still-visible sheet in place.
            SortScreenScaffold(title, group, source, onSelect, onBack = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) showSheet = false
                }
            })
        }
    }
    // The body joins the names of every condition whose value() equals this group's id with ", ".
    // Two matches named A and B give "A, B", and none gives an empty body.
    TitledTextRow(
        modifier = Modifier.clickable { showSheet = true },
        title = title,
        body = source.conditions.filter { it.value() == group.id }.joinToString(transform = { it.name }),
    )
}

/** ソート画面スキャフォールド */
@Composable
fun SortScreenScaffold(
    title: String,
    group: SortFilter,
    source: ContentSource,
    onSelect: (ContentSource) -> Unit,
    onBack: () -> Unit,
) {
    // The draft is copied from source only when the sheet enters composition. Changes to source
    // while the sheet is open do not reach it.
    val (draft, onDraftChange) = remember { mutableStateOf(source.copy()) }
    // The back button and the option list get the same onBack. The list also gets the draft, its
    // setter and onSelect, so whatever it does with them decides when the draft reaches the
    // caller.
    Scaffold(
        topBar = { SheetTopBar(title, onBack) },
        content = { FilterOptionList(group, draft, onDraftChange, onSelect, onBack) },
    )
}

/** カテゴリオプショングループ */
@Composable
fun CategoryOptionGroup(
    item: CategoryFilter,
    source: ContentSource,
    onSelect: (ContentSource) -> Unit,
) {
    // Same sheet flow as SortOptionGroup, with the category id selecting the conditions shown in
    // the row.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val language = Locale.current.language
    val title = if (language == "ja") item.japaneseName else if (language == "en") item.englishName else item.japaneseName
    var showSheet by remember { mutableStateOf(false) }
    if (showSheet) {
        ModalBottomSheet(onDismissRequest = { showSheet = false }, sheetState = sheetState) {
            CategoryScreenScaffold(title, item, source, onSelect, onBack = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) showSheet = false
                }
            })
        }
    }
    TitledTextRow(
        modifier = Modifier.clickable { showSheet = true },
        title = title,
        body = source.conditions.filter { it.value() == item.id }.joinToString(transform = { it.name }),
    )
}

/** カテゴリ画面スキャフォールド */
@Composable
fun CategoryScreenScaffold(
    title: String,
    item: CategoryFilter,
    source: ContentSource,
    onSelect: (ContentSource) -> Unit,
    onBack: () -> Unit,
) {
    // The draft follows the same rule as in SortScreenScaffold: it is copied once, when the sheet
    // opens.
    val (draft, onDraftChange) = remember { mutableStateOf(source.copy()) }
    Scaffold(
        topBar = { SheetTopBar(title, onBack) },
        content = { FilterOptionList(item, draft, onDraftChange, onSelect, onBack) },
    )
}

/** タグオプショングループ */
@Composable
fun TagOptionGroup(
    item: SearchFilter,
    source: ContentSource,
    onSelect: (ContentSource) -> Unit,
) {
    // Same sheet flow again; the parameter is the general SearchFilter type, so any filter with an
    // id and two names can be shown this way.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val language = Locale.current.language
    val title = if (language == "ja") item.japaneseName else if (language == "en") item.englishName else item.japaneseName
    var showSheet by remember { mutableStateOf(false) }
    if (showSheet) {
        ModalBottomSheet(onDismissRequest = { showSheet = false }, sheetState = sheetState) {
            TagScreenScaffold(title, item, source, onSelect, onBack = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) showSheet = false
                }
            })
        }
    }
    TitledTextRow(
        modifier = Modifier.clickable { showSheet = true },
        title = title,
        body = source.conditions.filter { it.value() == item.id }.joinToString(transform = { it.name }),
    )
}

/** タグ画面スキャフォールド */
@Composable
fun TagScreenScaffold(
    title: String,
    item: SearchFilter,
    source: ContentSource,
    onSelect: (ContentSource) -> Unit,
    onBack: () -> Unit,
) {
    val (draft, onDraftChange) = remember { mutableStateOf(source.copy()) }
    Scaffold(
        topBar = { SheetTopBar(title, onBack) },
        content = { FilterOptionList(item, draft, onDraftChange, onSelect, onBack) },
    )
}

/** ブランドオプショングループ */
@Composable
fun BrandOptionGroup(
    item: BrandFilter,
    source: ContentSource,
    onSelect: (ContentSource) -> Unit,
) {
    // Same sheet flow as the other option groups, keyed on the brand filter's id.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val language = Locale.current.language
    val title = if (language == "ja") item.japaneseName else if (language == "en") item.englishName else item.japaneseName
    var showSheet by remember { mutableStateOf(false) }
    if (showSheet) {
        ModalBottomSheet(onDismissRequest = { showSheet = false }, sheetState = sheetState) {
            BrandScreenScaffold(title, item, source, onSelect, onBack = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) showSheet = false
                }
            })
        }
    }
    TitledTextRow(
        modifier = Modifier.clickable { showSheet = true },
        title = title,
        body = source.conditions.filter { it.value() == item.id }.joinToString(transform = { it.name }),
    )
}

/** ブランド画面スキャフォールド */
@Composable
fun BrandScreenScaffold(
    title: String,
    item: BrandFilter,
    source: ContentSource,
    onSelect: (ContentSource) -> Unit,
    onBack: () -> Unit,
) {
    // As in the other scaffolds, the draft is taken from source once, when the sheet is composed.
    val (draft, onDraftChange) = remember { mutableStateOf(source.copy()) }
    Scaffold(
        topBar = { SheetTopBar(title, onBack) },
        content = { FilterOptionList(item, draft, onDraftChange, onSelect, onBack) },
    )
}

/** 価格範囲スライダー */
@Composable
fun PriceRangeSlider(
    item: PriceFilter,
    source: ContentSource,
    onChange: (ContentSource) -> Unit,
) {
    val language = Locale.current.language
    val title = if (language == "ja") item.japaneseName else if (language == "en") item.englishName else item.japaneseName
    // With no stored condition for this id, the slider shows the full range 0 to maxPrice.
    val current = source.conditions.filterIsInstance<PriceCondition>().firstOrNull { it.id == item.id }
        ?: PriceCondition(item.id, 0.0, item.maxPrice.toDouble())
    // maxPrice gives the slider's upper bound and, through step, its stop count: steps is maxPrice
    // / step - 1 interior stops. For 50000 with step 100 that is 499, so the thumbs land on 0,
    // 100, ..., 50000. When maxPrice is not a multiple of step, as with 1234 and step 10, the 122
    // stops are about 10.03 apart, and that is why the stored ends are rounded again.
    val maxPrice = item.maxPrice
    // 上限の桁数に応じたスライダーの刻み幅
    val step = if (maxPrice.toString().length <= 2) {
        1.0f
    } else {
        // Worked example: maxPrice 50000 has 5 digits, so step is 10^(5-3) = 100; 1234 gives 10;
        // 500 gives 1. Up to two digits (for example 99) the step is fixed at 1.
        10.0.pow(maxPrice.toString().length - 3).toInt().toFloat()
    }
    // The slider's position is read from source on each composition, not kept locally, so the
    // thumbs only move if the caller passes the new source back. Each change removes every
    // PriceCondition with this id before adding the updated one, which leaves exactly one for the
    // id.
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(title)
            // The label follows the stored condition, and both ends are truncated to Int before
            // formatting, so 1230.0 is passed as 1230.
            Text(formatRange(current.min.toInt(), current.max.toInt(), "¥", " ~ ¥"))
        }
        // Both ends are rounded to the nearest multiple of step before being stored, so a saved
        // condition always holds step multiples. Example: 1234 with step 10 becomes 1230.
        RangeSlider(
            value = current.min.toFloat()..current.max.toFloat(),
            onValueChange = { range ->
                val updated = PriceCondition(
                    item.id,
                    ((range.start / step).roundToInt() * step).toDouble(),
                    ((range.endInclusive / step).roundToInt() * step).toDouble(),
                )
                onChange(
                    source.copy(
                        conditions = source.conditions.filterNot { it is PriceCondition && it.id == item.id } + updated,
                    ),
                )
            },
            modifier = Modifier.fillMaxWidth(),
            valueRange = 0.0f..maxPrice.toFloat(),
            startThumb = { SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() }) },
            endThumb = { SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() }) },
            track = { SliderDefaults.Track(rangeSliderState = it) },
            steps = (maxPrice.toFloat() / step).toInt() - 1,
        )
    }
}

/** オプショングループ展開可能 */
@Composable
fun ExpandableOptionGroup(
    group: OptionFilter,
    source: ContentSource,
    onSelect: (ContentSource) -> Unit,
) {
    // Same sheet flow as the other option groups, but the sheet content is ScreenWithTopBar, and
    // the row lists the conditions whose value() equals the group id.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val language = Locale.current.language
    val title = if (language == "ja") group.japaneseName else if (language == "en") group.englishName else group.japaneseName
    var showSheet by remember { mutableStateOf(false) }
    if (showSheet) {
        ModalBottomSheet(onDismissRequest = { showSheet = false }, sheetState = sheetState) {
            ScreenWithTopBar(title, group, source, onSelect, onBack = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) showSheet = false
                }
            })
        }
    }
    TitledTextRow(
        modifier = Modifier.clickable { showSheet = true },
        title = title,
        body = source.conditions.filter { it.value() == group.id }.joinToString(transform = { it.name }),
    )
}

/** 上部バー付き画面スキャフォールド */
@Composable
fun ScreenWithTopBar(
    title: String,
    group: OptionFilter,
    source: ContentSource,
    onSelect: (ContentSource) -> Unit,
    onBack: () -> Unit,
) {
    // The draft is copied once, when the sheet is composed, as in the other scaffolds.
    val (draft, onDraftChange) = remember { mutableStateOf(source.copy()) }
    Scaffold(
        topBar = { SheetTopBar(title, onBack) },
        content = { FilterOptionList(group, draft, onDraftChange, onSelect, onBack) },
    )
}

/** 検索画面のコンテンツ領域 */
context(actions: Scope)
/**
 * The actions context supplies the client that the results are fetched with.
 */
@Composable
fun SearchPageContent(p: Search) {
    // The flag lives in plain remember, so the guarded block runs again whenever this screen is
    // recreated or re-enters composition.
    var pvOnce by remember { mutableStateOf(false) }
    // trackPageView runs during composition, and setting the flag right after it stops later
    // recompositions of the same instance from sending it again.
    if (!pvOnce) {
        // ページビューを送信する
        trackPageView(PageView.SEARCH_PAGE)
        pvOnce = true
    }
    // The keyword uses rememberSaveable, so it survives recreation like the conditions do.
    val keyword = rememberSaveable { mutableStateOf("") }
    // The results are requested with a default SearchQuery. The keyword and conditions are not
    // part of that query; they are handed to SearchResultList separately.
    val results = rememberSearchResults(actions.client, SearchQuery())
    // Empty is used only when there is no saved value to restore.
    val initial = ContentSource.Empty
    // Remembering the default Json instance keeps the same encoder across recompositions; the
    // Saver below is rebuilt each time but captures it.
    val json = remember { Json }
    // 絞り込み条件を JSON で保存・復元する
    val stateSaver = Saver<MutableState<ContentSource>, String>(
        save = { json.encodeToString(ContentSource.serializer(), it.value) },
        restore = { mutableStateOf(json.decodeFromString(ContentSource.serializer(), it)) },
    )
    // The conditions are saved as a JSON string, so they survive activity recreation and process
    // death. The starting value is ContentSource.Empty.
    val (conditions, onConditionsChange) = rememberSaveable(saver = stateSaver) { mutableStateOf(initial) }
    // The results list gets the keyword state itself and the conditions with their setter, so an
    // edit there updates the saved state held here.
    Scaffold(
        topBar = { SearchTopBar(p) },
        bottomBar = { AppBottomBar() },
        content = { SearchResultList(results, keyword, conditions, onConditionsChange) },
    )
}
