package app.membercard.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.asComposable
import app.dispatch.call

// Obfuscated names of androidx.compose.foundation.pager's composables, as compiled code calls them.

object Z_2 {
    /**
     * HorizontalPager(state, modifier, ..., pageContent) with the composer given; the compiled callers leave the
     * arguments between modifier and pageContent to their defaults (mask 8188).
     */
    fun a(
        state: PagerState?, modifier: Modifier?, contentPadding: PaddingValues?, pageSize: Any?, beyondViewportPageCount: Int,
        pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean,
        key: Any?, pageNestedScrollConnection: Any?, snapPosition: Any?, pageContent: Any, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) = composer.call {
        HorizontalPager(state!!, if (default and 2 != 0) Modifier else modifier!!, pageContent = pageContent.asComposable<@Composable PagerScope.(Int) -> Unit>())
    }
}
