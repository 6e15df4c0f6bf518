/*
 * Lists the customer's coupons from CouponsQuery inside a scaffold with a back arrow, drawing one
 * CouponRow for each coupon. A failed query swaps the list for a retry view that refetches. Any
 * other result, such as while the query is loading, draws nothing in the body. Tapping a coupon
 * sends an OfflineCoupon route through the navigator's channel, while tapping its code only copies
 * it.
 */
package app.membercard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.CouponNode
import app.api.CouponsQuery
import app.mypage.MyPageActions
import app.navigation.OfflineCoupon
import app.result.ErrorResult
import app.result.SuccessResult
import app.ui.formatDate
import app.ui.theme.AppColors

object CouponScreens {
    /**
     * The customer's coupons (ComposableRouteBuilder kind 21): each with its description, end date and
     * redeem code. Tapping the code copies it; tapping the coupon opens it as an offline coupon.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun show(navigator: MyPageActions) {
        val result = rememberQuery(navigator.client, CouponsQuery())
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
                is SuccessResult -> LazyColumn(Modifier.padding(padding)) {
                    // A null coupons list gives an empty LazyColumn rather than an error.
                    items(result.data.coupons.orEmpty()) { coupon ->
                        CouponRow(coupon, onClick = { navigator.channel.send(OfflineCoupon(coupon.id)) })
                    }
                }
                is ErrorResult -> ErrorRetryView(onRetry = { result.refetch() })
                else -> {}
            }
        }
    }
}

/** A coupon: title, description, "~ end date" when it ends, and its redeem code, which a tap copies. */
@Composable
fun CouponRow(coupon: CouponNode, onClick: () -> Unit) {
    // The clipboard is read here during composition because the click lambda below runs outside
    // composition and cannot read a composition local.
    val clipboard = LocalClipboardManager.current
    // The whole block, text and divider included, is the click target that opens the coupon. The
    // code button inside takes its own tap, so tapping the code copies it without opening the
    // coupon.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            Text(coupon.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(4.dp))
            Text(coupon.description, style = MaterialTheme.typography.bodySmall)
            // endsAt is copied to a local so that the null check smart-casts it. A coupon without
            // an end date shows no date line.
            val endsAt = coupon.endsAt
            if (endsAt != null) {
                Text("~ " + formatDate(endsAt), color = AppColors.subText, style = MaterialTheme.typography.bodySmall)
            }
            // setText replaces whatever the clipboard held with the plain redeem code.
            TextButton(onClick = { clipboard.setText(AnnotatedString(coupon.redeemCode)) }) {
                Text(coupon.redeemCode)
            }
        }
        // The divider sits outside the padded column, so it spans the full width of the row.
        HorizontalDivider()
    }
}
