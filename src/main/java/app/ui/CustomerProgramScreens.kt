@file:JvmName("CustomerProgramScreens")

package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.CustomerProgramQuery
import app.api.ErpAppCustomerProgramQuery
import app.api.NextRankRule
import app.api.RankDecisionPeriod
import app.common.formatPrice
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.membercard.ui.MemberRankUpgradeRow
import app.membercard.ui.rememberQuery
import app.mypage.MyPageActions
import app.navigation.EndpointPair
import app.navigation.actions.NavigationCallback
import app.result.ErrorResult
import app.result.QueryResult
import app.result.SuccessResult
import app.strings.MyPageItemKey
import com.apollographql.apollo.api.Query
import app.graphql.type.CurrencyCode
import app.model.Money

// The member programme (route CustomerProgram, NavigationCallback 23): the customer's current rank and, for each rank
// reflection timing, what is left to the next rank by points and by purchase price, the next rank's rule and the period;
// and the ERP app's (route ErpAppCustomerProgram, any NavigationCallback past 28): the rank with its rank-up row, the
// higher rank, the calculation rule and period, and the point multiplier.

@Composable
fun showCustomerProgram(actions: MyPageActions) {
    val unit = EndpointPair.primary.current.design.point.pointUnitAbbreviation
    ProgramScaffold(actions, rememberQuery(actions.client, CustomerProgramQuery())) { data ->
        data.currentRankRule?.let { item { Text(it.name, Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge) } }
        data.timings.forEach { timing ->
            item { Text(timing.currentRankRule.name, Modifier.padding(16.dp, 8.dp), fontWeight = FontWeight.Bold) }
            timing.progressEarnedPoint?.let { p ->
                line(String.format(MyPageItemKey.MyPageApprovedPoint.toString(), p.earnedPoint.toInt(), unit))
                p.nextRankRule?.let { next -> line(String.format(MyPageItemKey.CustomerMemberCardEarnPointUpgrade.toString(), p.earnedPointToNextRank.toInt(), next.name)) }
                ruleAndPeriod(p.nextRankRule, p.rankDecisionPeriod, unit)
            }
            timing.progressPurchasePrice?.let { p ->
                line(yen(p.purchasePrice))
                p.nextRankRule?.let { next -> line(String.format(MyPageItemKey.CustomerMemberCardPurchasePriceUpgrade.toString(), yen(p.purchasePriceToNextRank), next.name)) }
                ruleAndPeriod(p.nextRankRule, p.rankDecisionPeriod, null)
                p.rankReflectionDate?.let { line(String.format(MyPageItemKey.CustomerProgramRankReflectionDate.toString(), formatDate(it))) }
            }
        }
    }
}

@Composable
fun showErpAppCustomerProgram(actions: MyPageActions) {
    val unit = EndpointPair.primary.current.design.point.pointUnitAbbreviation
    ProgramScaffold(actions, rememberQuery(actions.client, ErpAppCustomerProgramQuery())) { data ->
        val rank = data.rank ?: return@ProgramScaffold
        item { Text(rank.name, Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge) }
        // the member card's rank-up row; it opens the point changes
        item { MemberRankUpgradeRow(rank.name, rank, NavigationCallback(actions, 28)) }
        ruleAndPeriod(data.higherRank, data.period, unit)
        data.ruleTitle?.let { line(it) }
        data.pointMultiplier?.let { line(String.format(MyPageItemKey.CustomerProgramPointMultiplier.toString(), it.multiplier)) }
    }
}

/** The programme page: its top bar, the rows of [content] once the query is in, a retry on its failure. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun <D : Query.Data> ProgramScaffold(actions: MyPageActions, queryState: QueryResult<D>, content: LazyListScope.(D) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(MyPageItemKey.MyPageItemCustomerProgram.toString()) },
                navigationIcon = {
                    IconButton(onClick = { actions.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
            )
        },
    ) { padding ->
        when (queryState) {
            is SuccessResult -> LazyColumn(Modifier.padding(padding)) { content(queryState.data) }
            is ErrorResult -> ErrorRetryView(onRetry = { queryState.refetch() })
            else -> LoadingIndicator()
        }
    }
}

private fun LazyListScope.line(text: String) = item { Text(text, Modifier.padding(16.dp, 4.dp)) }

/** The next rank's rule (its name and threshold, in [unit] or yen) and the period that decides the rank. */
private fun LazyListScope.ruleAndPeriod(next: NextRankRule?, period: RankDecisionPeriod?, unit: String?) {
    next?.let { line(String.format(MyPageItemKey.CustomerProgramNextRankRule.toString(), it.name, unit?.let { u -> "${it.threshold} $u" } ?: yen(it.threshold.toDouble()))) }
    period?.let { line(formatDate(it.start) + " ~ " + formatDate(it.end)) }
}

private fun yen(amount: Double) = formatPrice(Money(amount.toLong().toString(), CurrencyCode.JPY), false)
