package app.membercard.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import app.api.CustomerPoints
import app.api.GarrerexApplication
import app.api.GarrerexApplicationQuery
import app.api.MemberCard
import app.api.MemberCardStyle
import app.api.Rank
import app.common.isValid
import app.graphql.CustomerQueryRoot
import app.graphql.StorefrontQueryRoot
import app.mypage.MyPageActions
import app.navigation.ShopifyPointLog
import app.navigation.actions.NavigationCallback
import androidx.compose.foundation.clickable
import app.result.ErrorResult
import app.result.QueryResult
import app.result.SuccessResult
import app.strings.MyPageItemKey
import app.ui.theme.AppColors
import customer.CustomerToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** How many days ahead the member card's expiring points look (erpAppPointsExpiring(days: 14)). */
const val EXPIRING_POINT_DAYS = 14

/** Wraps [content] in pull-to-refresh; the indicator shows while [isRefreshing]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshContainer(modifier: Modifier, isRefreshing: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) {
    PullToRefreshBox(isRefreshing, onRefresh, modifier) {
        content()
    }
}

/**
 * The member card once the app query is in: a retry on its failure, the card when the customer's
 * storefront data is there too. A guest (no valid token) gets no card.
 */
context(scope: MyPageActions)
@Composable
fun MemberCardResults(
    appResult: QueryResult<GarrerexApplicationQuery.Data>,
    storefrontResult: QueryResult<StorefrontQueryRoot>,
    accessToken: CustomerToken?,
) {
    when (appResult) {
        is ErrorResult -> ErrorRetryView(onRetry = { appResult.refetch() })
        is SuccessResult -> {
            val storefrontQueryRoot = storefrontResult.data
            if (isValid(accessToken) && storefrontQueryRoot != null) {
                MemberCardContent(storefrontQueryRoot, appResult.data.application, scope) {
                    appResult.refetch()
                    storefrontResult.refetch()
                }
            } else if (storefrontResult is ErrorResult) {
                ErrorRetryView(onRetry = { storefrontResult.refetch() })
            }
        }
        else -> {}
    }
}

/**
 * The member card's rows: the card, then (when the card shows the rank) the rank-up row of the
 * customer's rank, which opens the point history, and the row that opens the ERP app's programme.
 */
context(scope: MyPageActions)
fun LazyListScope.memberCardItems(
    navigator: MyPageActions?,
    strings: MemberCardStyle,
    storefrontQueryRoot: StorefrontQueryRoot,
    garrerexApplication: GarrerexApplication,
    onRefresh: () -> Unit,
    rankSettings: Rank?,
    context: Context,
    language: String,
    memberCard: MemberCard,
) {
    val customer = storefrontQueryRoot.customer ?: return
    item { MemberCardView(customer, garrerexApplication, onRefresh) }
    if (rankSettings != null && memberCard.isDisplayedCustomerRank) {
        item {
            MemberRankUpgradeRow(rankSettings.name, rankSettings) { navigator?.channel?.send(ShopifyPointLog.INSTANCE) }
        }
        // the ERP app's programme (NavigationCallback past 28)
        if (navigator != null) {
            item {
                Box(Modifier.fillMaxWidth().clickable(onClick = NavigationCallback(navigator, 29)).padding(16.dp)) {
                    Text(MyPageItemKey.MyPageItemCustomerProgram.toString(), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/**
 * The face of the card: the customer's name, then what the card settings display (approved points,
 * the points expiring within [EXPIRING_POINT_DAYS] days when there are any, the rank) and the card's
 * message.
 */
@Composable
fun MemberCardFace(
    garrerexApplication: GarrerexApplication,
    strings: MemberCardStyle,
    memberCard: MemberCard,
    customerQueryRoot: CustomerQueryRoot,
    onRefresh: () -> Unit,
) {
    val customer = garrerexApplication.customer
    val rankLabel = if (Locale.current.language == "en") memberCard.displayedCustomerRankNameEnglish
    else memberCard.displayedCustomerRankNameJapanese
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                customerQueryRoot.displayName,
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            )
            IconButton(onClick = onRefresh) { Icon(Icons.Filled.Refresh, null, tint = AppColors.iconTint) }
        }
        if (customer != null && memberCard.isDisplayedCustomerPoint) {
            Text(
                String.format(MyPageItemKey.MyPageApprovedPoint.toString(), formatPoint(customer.erpAppPointsApproved), strings.point.pointUnitAbbreviation),
                style = MaterialTheme.typography.headlineMedium,
            )
        }
        if (customer != null && memberCard.isDisplayedExpiresPoint && hasExpiringPoints(customer)) {
            Text(
                String.format(MyPageItemKey.PointLogUseCaseExpirationDate.toString(), EXPIRING_POINT_DAYS) + ": " +
                    String.format(MyPageItemKey.MyPageApprovedPoint.toString(), formatPoint(customer.erpAppPointsExpiring), strings.point.pointUnitAbbreviation),
                style = MaterialTheme.typography.bodySmall,
                color = AppColors.accent,
            )
        }
        val rank = customer?.erpAppCustomerRank
        if (rank != null && memberCard.isDisplayedCustomerRank) {
            Text("$rankLabel: ${rank.name}", style = MaterialTheme.typography.bodyLarge)
        }
        Text(memberCard.displayMessage, style = MaterialTheme.typography.bodySmall, color = AppColors.subText)
    }
}

/** Points are whole on the card, grouped by thousands. */
fun formatPoint(point: Double): String = String.format("%,d", point.toLong())

/** Whether any of the customer's points expire within [EXPIRING_POINT_DAYS] days. */
fun hasExpiringPoints(customer: CustomerPoints): Boolean = customer.erpAppPointsExpiring > 0

/** The sheet the card opens: it closes by its button, hiding first, then reporting the dismissal. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberCardSheetContent(coroutineScope: CoroutineScope, sheetState: SheetState, onDismiss: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        TextButton(onClick = {
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        }) {
            Text(MyPageItemKey.Close.toString())
        }
    }
}

/** A border of [width] dp in [color]. */
fun colorBorder(color: Color, width: Int): BorderStroke = BorderStroke(width.dp, color)

/** The arrow at the end of a row that opens more. */
fun chevronIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
