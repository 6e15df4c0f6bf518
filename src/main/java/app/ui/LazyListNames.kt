/*
 * Wraps foundation's LazyColumn for callers that pass every argument positionally with a composer
 * and a `default` bitmask. composer.call runs the body in that composer. Each set bit replaces one
 * argument with a fixed default, in declaration order: 1 modifier, 2 state, 4 contentPadding, 8
 * reverseLayout, 16 verticalArrangement, 32 horizontalAlignment, 64 flingBehavior, 128
 * userScrollEnabled. The content function is converted by asComposable.
 */
package app.ui

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch.asComposable
import app.dispatch.call

/**
 * foundation's LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
 * flingBehavior, userScrollEnabled, content) as the compiled form calls it; a bit of `default` set means "use the
 * parameter's default".
 */
fun FilterButton(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
) = composer.call {
    // reverseLayout is settled first because the default vertical arrangement depends on it. With
    // default = 24 (bits 8 and 16) the arrangement is Top; with only 16 set and reverseLayout
    // true, it is Bottom.
    val reverse = if (default and 8 != 0) false else reverseLayout
    // Where a nullable argument's bit is clear, `!!` throws NullPointerException on null; default
    // = 0 with a null modifier fails. The default state comes from rememberLazyListState, so it
    // survives recomposition at this call site.
    LazyColumn(
        modifier = if (default and 1 != 0) Modifier else modifier!!,
        state = if (default and 2 != 0) rememberLazyListState() else state!!,
        contentPadding = if (default and 4 != 0) PaddingValues(0.dp) else contentPadding!!,
        reverseLayout = reverse,
        verticalArrangement = if (default and 16 != 0) (if (reverse) Arrangement.Bottom else Arrangement.Top) else verticalArrangement!!,
        horizontalAlignment = if (default and 32 != 0) Alignment.Start else horizontalAlignment!!,
        flingBehavior = if (default and 64 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
        userScrollEnabled = if (default and 128 != 0) true else userScrollEnabled,
        content = content.asComposable<LazyListScope.() -> Unit>(),
    )
}
