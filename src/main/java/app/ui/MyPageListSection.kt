@file:JvmName("MyPageListSection")

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.AnnouncementRow
import app.announcements.query.AnnouncementsQuery
import app.announcements.query.UpdateAllAnnouncementsToReadMutation
import app.api.PageInfo
import app.api.ResultItem
import app.membercard.ui.ErrorRetryView
import app.mypage.MyPageActions
import app.navigation.Announcements
import app.ui.theme.LocalAppTypography
import coil3.compose.AsyncImage
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.datetime.Instant
import timber.log.Timber

/** How many announcements one page holds. */
private const val PAGE_SIZE = 20

/**
 * The signed-in customer's announcements, newest first, a page at a time (the next page loads when
 * the last row shows). Seeing the list marks every announcement read: when the first page says some
 * are unread, UpdateAllAnnouncementsToRead is sent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun show(navigator: MyPageActions, route: Announcements) {
    val items = remember { mutableStateListOf<ResultItem>() }
    var pageInfo by remember { mutableStateOf<PageInfo?>(null) }
    var failed by remember { mutableStateOf(false) }
    var attempt by remember { mutableStateOf(0) }
    var after by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(attempt, after) {
        try {
            val customer = navigator.client.query(AnnouncementsQuery(after, PAGE_SIZE, true))
                .fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow().viewer.customer
            val page = customer?.announcements
            if (after == null) items.clear()
            page?.let { items.addAll(it.nodes) }
            pageInfo = page?.pageInfo
            if (customer != null && after == null && customer.announcementUnreadCount > 0) {
                navigator.client.mutation(UpdateAllAnnouncementsToReadMutation()).execute().dataOrThrow()
            }
        } catch (e: Exception) {
            Timber.e(e, "Announcements failed")
            failed = true
        }
    }
    Scaffold(topBar = {
        if (route.backButtonEnabled) {
            TopAppBar(title = {}, navigationIcon = {
                IconButton(onClick = { navigator.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            })
        }
    }) { padding ->
        if (failed) {
            ErrorRetryView(onRetry = { failed = false; attempt++ })
        } else {
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                items(items.size) { index ->
                    AnnouncementRow(navigator, items[index])
                    val info = pageInfo
                    if (index == items.size - 1 && info != null && info.hasNextPage) {
                        LaunchedEffect(info.endCursor) { after = info.endCursor }
                    }
                }
            }
        }
    }
}

/** One announcement's row: its image (when it has one), its title and how long ago it was published. */
@Composable
fun MyPageListSection(node: String, timestamp: Instant, avatarUrl: String?, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        if (avatarUrl != null) {
            AsyncImage(model = avatarUrl, contentDescription = null, modifier = Modifier.size(48.dp).padding(end = 8.dp))
        }
        Column {
            Text(node, style = LocalAppTypography.current.body)
            Text(timestamp.formatRelativeTime(), style = LocalAppTypography.current.caption)
        }
    }
}
