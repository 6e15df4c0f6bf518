/*
 * Shows one coupon for redemption at a store. The screen loads the customer's coupons with
 * CouponsQuery and picks the one whose id matches the OfflineCoupon route. It then lays out the
 * title, the redeem code, the description and an optional end date in a centred column. Loading
 * and a missing coupon both leave only the top bar and its back button; a failed query shows a
 * retry view.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.CouponsQuery
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.rememberQuery
import app.mypage.MyPageActions
import app.navigation.OfflineCoupon
import app.result.ErrorResult
import app.result.SuccessResult
import app.ui.theme.AppColors

object FormScreens {
    /**
     * One coupon to show at a store (ComposableRouteBuilder kind 2, OfflineCoupon): its title, its
     * redeem code large, its description and end date. A coupon the customer no longer has shows nothing.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun show(navigator: MyPageActions, route: OfflineCoupon) {
        // The whole coupon list is queried; the route carries only the id.
        val result = rememberQuery(navigator.client, CouponsQuery())
        // While the query is loading the body stays empty, and on an error the retry view runs the
        // query again.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { navigator.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                    },
                )
            },
        ) { padding ->
            when (result) {
                is SuccessResult -> {
                    // A null coupons list counts as empty. The return leaves only the Scaffold's
                    // content lambda, so the top bar stays.
                    val coupon = result.data.coupons.orEmpty().firstOrNull { it.id == route.couponId } ?: return@Scaffold
                    // The scaffold's insets are applied first, then the 24dp margin inside them.
                    Column(
                        Modifier.padding(padding).padding(24.dp).fillMaxSize(),
                        Arrangement.spacedBy(16.dp),
                        Alignment.CenterHorizontally,
                    ) {
                        Text(coupon.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                        // The redeem code gets the largest style on the screen.
                        Text(coupon.redeemCode, style = MaterialTheme.typography.displaySmall)
                        Text(coupon.description, style = MaterialTheme.typography.bodyMedium)
                        val endsAt = coupon.endsAt
                        // A coupon without endsAt shows no end line.
                        if (endsAt != null) {
                            Text("~ " + formatDate(endsAt), color = AppColors.subText, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                is ErrorResult -> ErrorRetryView(onRetry = { result.refetch() })
                else -> {}
            }
        }
    }
}
