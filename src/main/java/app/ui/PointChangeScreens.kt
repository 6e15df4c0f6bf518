/*
 * Shows the customer's point changes as one list from a single query, with a loading indicator,
 * the list or a retry view. Each activity is turned into a point log entry whose expired flag is
 * worked out against the current time.
 */
@file:JvmName("PointChangeScreens")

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
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.announcements.query.ErpPointChangeActivitiesQuery
import app.api.PointLogDetails
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.membercard.ui.rememberQuery
import app.mypage.MyPageActions
import app.navigation.EndpointPair
import app.result.ErrorResult
import app.result.SuccessResult
import kotlin.time.Clock

// The ERP point change activities (route ErpAppCustomerPointChangeActivities, NavigationCallback 28): the ledger
// newest first, each activity drawn as a point history row (showPointLogDetails).

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPointChangeActivities(actions: MyPageActions) {
    // The top bar title is the point's name from the primary design.
    val design = EndpointPair.primary.current.design
    // Asks for at most 200 activities in one request; the list has no further paging.
    val queryState = rememberQuery(actions.client, ErpPointChangeActivitiesQuery(200))
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(design.point.name) },
                navigationIcon = {
                    IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
            )
        },
    ) { padding ->
        when (queryState) {
            is SuccessResult -> LazyColumn(Modifier.padding(padding)) {
                // A null activity list shows as an empty list.
                items(queryState.data.activities.orEmpty()) { activity ->
                    // an activity whose points expired shows so; one that still counts shows the days left
                    val expired = activity.expiresDate?.let { it < Clock.System.now() } == true
                    // An activity with no expiry date counts as not expired. Expiry is checked
                    // when the row is composed, so an expiry that passes while the screen is open
                    // shows only after recomposition. The explicit composer and 0 match
                    // showPointLogDetails' parameters.
                    showPointLogDetails(PointLogDetails(activity.title, activity.createdAt, activity.delta, expired, activity.expiresDate), currentComposer, 0)
                }
            }
            is ErrorResult -> ErrorRetryView(onRetry = { queryState.refetch() })
            else -> LoadingIndicator()
        }
    }
}
