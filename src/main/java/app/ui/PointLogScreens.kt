@file:JvmName("GarrerexScreens")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.MemberCardStyle
import app.api.PendingLog
import app.api.PointLogDetails
import app.api.PointLogQuery
import app.font.FontWeights
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.membercard.ui.rememberQuery
import app.mypage.MyPageActions
import app.navigation.EndpointPair
import app.result.ErrorResult
import app.result.QueryResult
import app.result.SuccessResult
import app.strings.MyPageItemKey
import app.ui.theme.LocalAppTypography
import kotlin.time.Clock

// The point history (ComposableRouteBuilder kind 3): the source form of the compiled showPointLogPage,
// showPendingLog and showPointLogDetails of GarrerexScreens.kt.

@Composable
fun showPendingLog(garrerexPendingLog: PendingLog) {
    val design = EndpointPair.primary.current.design
    // The caption style is the body style at 11sp, used for the date.
    val captionStyle = LocalAppTypography.current.body.copy(fontSize = 11.sp)
    Column {
        // Row holding the text column and the points
        Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.Start, Alignment.CenterVertically) {
            // Title and date column
            Column {
                Text(garrerexPendingLog.title, fontWeight = FontWeights.emphasized, style = LocalAppTypography.current.body)
                Spacer(Modifier.height(4.dp))
                Text(formatDate(garrerexPendingLog.date), style = captionStyle)
            }
            // The weighted spacer takes all leftover width in the row and pushes the points text to
            // the far end.
            Spacer(Modifier.weight(1f))
            // The format gets the amount and then the point name.
            Text(
                String.format(MyPageItemKey.PointLogUseCasePoint.toString(), garrerexPendingLog.amount, design.point.name),
                style = LocalAppTypography.current.body,
            )
        }
        HorizontalDivider()
    }
}

@Composable
fun showPointLogDetails(pointLogDetails: PointLogDetails) {
    val design = EndpointPair.primary.current.design
    val captionStyle = LocalAppTypography.current.body.copy(fontSize = 11.sp)
    Column {
        // Row holding the text column and the points column
        Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.Start, Alignment.CenterVertically) {
            // Title and date column
            Column {
                Text(pointLogDetails.title, fontWeight = FontWeights.emphasized, style = LocalAppTypography.current.body)
                Spacer(Modifier.height(4.dp))
                Text(formatDate(pointLogDetails.date), style = captionStyle)
            }
            Spacer(Modifier.weight(1f))
            // Points and expiry column
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    String.format(MyPageItemKey.PointLogUseCasePoint.toString(), pointLogDetails.amount, design.point.name),
                    style = LocalAppTypography.current.body,
                )
                Spacer(Modifier.height(4.dp))
                if (pointLogDetails.expired) {
                    Text(MyPageItemKey.PointLogUseCaseExpired.toString(), style = captionStyle)
                } else {
                    // With no expiry date nothing is shown.
                    val expiresAt = pointLogDetails.expiresAt
                    if (expiresAt != null) {
                        // The current instant is read during composition, so the day count only refreshes
                        // when this function recomposes.
                        val daysLeft = (expiresAt - Clock.System.now()).inWholeDays
                        // A single argument, the day count, fills this format.
                        Text(String.format(MyPageItemKey.PointLogUseCaseExpirationDate.toString(), daysLeft), style = captionStyle)
                    }
                }
            }
        }
        HorizontalDivider()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPointLogPage(myPageActions: MyPageActions) {
    // The flag is remembered in the composition, so it survives recompositions and only starts
    // again as false when this screen leaves and re-enters composition.
    var pageViewLogged by remember { mutableStateOf(false) }
    if (!pageViewLogged) {
        // The POINT_LOG_PAGE view is handled once; only the flag is set here.
        pageViewLogged = true
    }
    val design = EndpointPair.primary.current.design
    val queryState = rememberQuery(myPageActions.client, PointLogQuery())
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(design.point.name) },
                navigationIcon = {
                    IconButton(onClick = { myPageActions.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
            )
        },
    ) { padding ->
        PointLogContent(queryState, myPageActions, design, Modifier.padding(padding))
    }
}

/** The pending order points, then the ledger, as the backend orders them (newest first). */
@Composable
private fun PointLogContent(queryState: QueryResult<PointLogQuery.Data>, myPageActions: MyPageActions, design: MemberCardStyle, modifier: Modifier) {
    when (queryState) {
        is SuccessResult -> LazyColumn(modifier) {
            items(queryState.data.pendingPointLogs.orEmpty()) { showPendingLog(it) }
            items(queryState.data.pointLogs.orEmpty()) { showPointLogDetails(it) }
        }
        is ErrorResult -> ErrorRetryView(onRetry = { queryState.refetch() })
        else -> LoadingIndicator()
    }
}
