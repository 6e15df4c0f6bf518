/*
 * rememberQuery runs TicketsQuery through actions.client, and its current result picks what the
 * Scaffold body shows: a list on success, a retry view on error, a loading indicator otherwise.
 * The top bar's title is the ticket item key's text, and its back arrow calls goBack on
 * actions.channel. The retry view calls refetch on the error result itself.
 */
@file:JvmName("TicketScreens")

package app.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.TicketsQuery
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.membercard.ui.rememberQuery
import app.mypage.MyPageActions
import app.result.ErrorResult
import app.result.SuccessResult
import app.strings.MyPageItemKey

// The customer's tickets (route CustomerTickets, NavigationCallback 24): one TicketItem row per ticket, in the
// backend's order.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCustomerTickets(actions: MyPageActions) {
    // Any result that is neither SuccessResult nor ErrorResult falls to the loading indicator in
    // the when below.
    val queryState = rememberQuery(actions.client, TicketsQuery())
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(MyPageItemKey.MyPageItemTicket.toString()) },
                navigationIcon = {
                    IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
            )
        },
    ) { padding ->
        when (queryState) {
            is SuccessResult -> LazyColumn(Modifier.padding(padding)) {
                // A null ticket list becomes an empty one, so the page shows no rows rather than
                // failing; with(actions) makes actions the receiver that TicketItem is called on.
                items(queryState.data.tickets.orEmpty()) { with(actions) { TicketItem(it) } }
            }
            is ErrorResult -> ErrorRetryView(onRetry = { queryState.refetch() })
            else -> LoadingIndicator()
        }
    }
}
