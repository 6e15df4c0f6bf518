/*
 * Draws one row: a back button, the alt text of the page the pager is on, and a numbered button
 * for each image of media. The numbers and the text both read pagerState.currentPage, so they
 * update as the pager turns.
 */
package app.compose.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.mypage.MyPageActions
import app.product.api.ProductMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The bottom bar of the product gallery (QueryStateKt's ProductPageContent), which the first commit names and does
 * not hold: back, the shown image's description, and a number for each image, which turns the pager to it.
 */
@Composable
fun ScreenLambda(media: ProductMedia, pagerState: PagerState, coroutineScope: CoroutineScope, actions: MyPageActions) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Back only asks the channel to go back; it leaves the pager as it is.
        IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        // getOrNull keeps a page index past the list from throwing; with no such image, or no alt
        // text, the text is empty.
        Text(media.images.getOrNull(pagerState.currentPage)?.altText.orEmpty(), Modifier.weight(1f))
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The label is index + 1, so three images give the buttons "1", "2" and "3", and "1"
            // turns to page 0.
            media.images.indices.forEach { index ->
                TextButton(onClick = { coroutineScope.launch { pagerState.scrollToPage(index) } }) {
                    // The current page's number is drawn bold in the primary colour; the others
                    // are normal weight in onSurface.
                    Text(
                        "${index + 1}",
                        color = if (index == pagerState.currentPage) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                        fontWeight = if (index == pagerState.currentPage) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}
