package app.membercard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

var icon: ImageVector? = null

/**
 * Search bar made of a single-line text field.
 *
 * @param query Query text to be shown in the search bar
 * @param onQueryChange Callback invoked when query text is changed by the user
 * @param onSearch Callback invoked with the query when the input service triggers the
 * [ImeAction.Search] action
 * @param onActiveChange Callback invoked when the text field gains or loses focus
 * @param modifier Composable's layout modifier
 * @param active Whether the text field is enabled
 * @param leadingIcon Leading icon to be displayed at the start of the search bar
 * @param trailingIcon Trailing icon to be displayed at the end of the search bar
 * @param supportingContent Shown in the input field while the query is empty
 * @param interactionSource Interaction source of the text field
 * @param windowInsets Window insets; not applied to the layout
 * @param content Content of the search bar; not displayed
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onActiveChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    active: Boolean
            = true,

    leadingIcon: @Composable () -> Unit
            = {},

    trailingIcon: @Composable () -> Unit
            = {},
    supportingContent: @Composable () -> Unit
            = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    windowInsets: WindowInsets = SearchBarDefaults.windowInsets,
    content: @Composable () -> Unit
) = SearchBarContent(query,onQueryChange,onSearch,onActiveChange,modifier,active,leadingIcon,trailingIcon,supportingContent,interactionSource)

@Composable
fun SearchBarContent(query: String,
    onQueryChange: (String) -> Unit,
              onSearch: (String) -> Unit,
    onActiveChange: (Boolean) -> Unit,modifier: Modifier,  active: Boolean ,leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    supportingContent: @Composable () -> Unit,
    interactionSource: MutableInteractionSource,
) {
    val focusRequester = remember { FocusRequester() }
    // Padding before the background leaves a 16dp margin outside the rounded field. Padding after
    // it insets the text 8dp inside. Swapping them changes which area is painted.
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(AppColors.fieldBackground, RoundedCornerShape(8.dp))
            .padding(8.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { onActiveChange(it.isFocused) },
        enabled = active,
        textStyle = LocalTextStyle.current.merge(TextStyle(color = AppColors.text)),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(AppColors.text),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                leadingIcon()
                // The weighted box takes all width left between the two icons, so the text field
                // stretches while the icons keep their natural size.
                Box(Modifier.weight(1f)) {
                    // The placeholder is drawn first and the text field after it, so the cursor
                    // and typed text sit on top. The field is still composed when the query is
                    // empty, so it stays focusable and shows its cursor.
                    if (query.isEmpty()) supportingContent()
                    innerTextField()
                }
                trailingIcon()
            }
        },
    )
}
