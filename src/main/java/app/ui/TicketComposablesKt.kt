/*
 * Draws one ticket as a clickable row: a cropped product image with a placeholder, the bold ticket
 * name, then either an expired label or its start and end dates, closed by a divider. A click runs
 * a pending action built from the screen context and the ticket. An Int extension also maps
 * zero-based positions to one-based values.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.actions.PendingAction
import app.api.TicketModel
import app.membercard.ui.ImageView
import app.images.ImageResources
import app.mypage.MyPageActions
import app.ui.theme.AppColors
import app.strings.MyPageItemKey as AppText

/**
 * Needs MyPageActions in context; it is captured by the click action.
 */
context(actions: MyPageActions)
@Composable
fun TicketItem(ticket: TicketModel) {
    // Keyed on the context and the ticket, so a reused item opens the ticket it currently shows.
    val onClick = remember(actions, ticket) {
        PendingAction(5, actions, ticket)
    }
    Column(
        Modifier.fillMaxWidth().clickable(onClick = onClick),
    ) {
        val detail = ticket.product.image

        // The image spans the full width inset by 2dp on every side and is cropped to fill its
        // bounds, with ImageResources.placeholder passed alongside the url.
        ImageView(
            Modifier.fillMaxWidth().padding(2.dp),
            detail.url,
            ContentScale.Crop,
            ImageResources.placeholder,
        )

        Spacer(Modifier.height(16.dp))

        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(
                text = ticket.name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )

            // Expired tickets show only the label; the 4dp spacer and the date range appear only
            // for tickets not expired, so the two branches differ in height.
            if (ticket.isExpired) {
                Text(
                    text = AppText.CustomerTicketsPageExpired.toString(),
                    color = AppColors.text.copy(alpha = 0.87F),
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                Spacer(Modifier.height(4.dp))
                // Start and end are each formatted and joined with " ~ ", giving text of the form
                // start ~ end.
                val range = formatDate(ticket.startAt) + " ~ " + formatDate(ticket.endAt)
                Text(
                    text = range,
                    color = AppColors.text.copy(alpha = 0.87F),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            Spacer(Modifier.height(16.dp))
        }
        HorizontalDivider()
    }
}

// Maps a zero-based ordinal to its one-based value, falling back to 1.
fun Int.toOneBased(): Int = intArrayOf(1, 2, 3, 4, 5, 6).firstOrNull { it - 1 == this } ?: 1
