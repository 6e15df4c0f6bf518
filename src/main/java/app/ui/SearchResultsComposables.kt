@file:JvmName("SearchResultsComposables")
@file:JvmMultifileClass
package app.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.analytics.PageView
import app.analytics.trackPageView
import app.navigation.SearchEvent
import app.screen.ContentSource
import app.ui.SortOrder
import kotlinx.serialization.json.Json

// Packs two ints into one long, the first in the high 32 bits.
fun packV2(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

/**
 * This is the text after the last "/", or the whole string if there is none. A trailing "/" gives
 * an empty string.
 */
val String.legacyResourceID: String
    get() = split("/").last()

// Rounds both packed float components to ints and packs them again.
fun roundPackedSize(packed: Long): Long = Vector2.x(packed).let { w ->
    Vector2.y(packed).let { h ->
        packV2(Math.round(w), Math.round(h))
    }
}
