@file:JvmName("EmptyView")
package app.membercard.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.announcements.query.RestockRequestCreateMutation
import app.mypage.MyPageActions
import app.navigation.ProductRestock
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * The restock destination: it has no content of its own. It requests the restock push notification for
 * the route's variant and goes back; while the request runs it shows the loading shimmer, and a failed
 * request offers a retry.
 */
@Composable
fun show(navigator: MyPageActions, route: ProductRestock) {
    var failed by remember { mutableStateOf(false) }
    var attempt by remember { mutableIntStateOf(0) }
    LaunchedEffect(route, attempt) {
        try {
            navigator.client.mutation(
                RestockRequestCreateMutation(route.productShopifyApiId, route.productVariantShopifyApiId),
            ).execute().dataOrThrow()
            navigator.channel.goBack()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "restock request failed")
            failed = true
        }
    }
    if (failed) ErrorRetryView(onRetry = { failed = false; attempt++ }) else LoadingIndicator()
}
