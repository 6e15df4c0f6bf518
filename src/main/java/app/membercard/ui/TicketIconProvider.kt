/*
 * Supplies the star icon for the my page's ticket row and the ticket screen. The screen queries
 * the ticket by the route's id through rememberQuery. Its top bar title falls back to the ticket
 * label until a name arrives. The body is filled from the query state: the ticket list on success,
 * a retry view on error, and a loading indicator otherwise.
 */
package app.membercard.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.TicketQuery
import app.images.ImageResources
import app.mypage.MyPageActions
import app.navigation.TicketData
import app.result.ErrorResult
import app.result.SuccessResult
import app.strings.MyPageItemKey
import app.ui.FragmentPanel
import app.ui.formatDate

/** One ticket (RouteComposable kind 3, route TicketData): its image, name, validity and description, and its panels. */
object TicketIconProvider {
    /** The my page's ticket row's icon. */
    fun icon(): ImageVector = Icons.Filled.Star

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions, ticketData: TicketData) {
        val queryState = rememberQuery(navigator.client, TicketQuery(ticketData.ticketId))
        val ticket = queryState.data?.ticket
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(ticket?.name ?: MyPageItemKey.MyPageItemTicket.toString()) },
                    navigationIcon = {
                        IconButton(onClick = { navigator.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                    },
                )
            },
        ) { padding ->
            when {
                // Both checks are needed: a success whose data has no ticket falls through to the
                // empty branch below instead of reaching this list.
                queryState is SuccessResult && ticket != null -> LazyColumn(Modifier.padding(padding)) {
                    item { ImageView(Modifier.fillMaxWidth(), ticket.product.image.url, ContentScale.Crop, ImageResources.placeholder) }
                    item {
                        Text(ticket.name, Modifier.padding(16.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                        // An expired ticket shows the expired label instead of its dates.
                        // Otherwise the text reads as the start date, " ~ ", then the end date,
                        // each written through formatDate.
                        Text(
                            if (ticket.isExpired) MyPageItemKey.CustomerTicketsPageExpired.toString() else formatDate(ticket.startAt) + " ~ " + formatDate(ticket.endAt),
                            Modifier.padding(horizontal = 16.dp),
                        )
                        // The description is read from the query's data, not from the ticket, and
                        // is left out when it is null.
                        queryState.data.description?.let { Text(it, Modifier.padding(16.dp)) }
                    }
                    // Each panel gets one item followed by an 8 dp gap; FragmentPanel is called
                    // with navigator as its receiver.
                    items(queryState.data.fragments) { fragment ->
                        with(navigator) { FragmentPanel(fragment) }
                        Spacer(Modifier.height(8.dp))
                    }
                }
                queryState is ErrorResult -> ErrorRetryView(onRetry = { queryState.refetch() })
                // A success without a ticket leaves the body blank under the top bar.
                queryState is SuccessResult -> {}
                else -> LoadingIndicator()
            }
        }
    }
}
