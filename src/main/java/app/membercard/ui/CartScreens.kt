@file:JvmName("CartScreens")
package app.membercard.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.analytics.PageView
import app.analytics.trackPageView
import app.api.CartQuery
import app.cart.UsePointMutation
import app.common.readBufferBytes
import app.common.rememberMutationState
import app.mypage.MyPageActions
import app.navigation.LocalMobileApp
import app.ui.compose.ComposeScreenLambda
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.availableForRead
import java.nio.channels.SelectableChannel
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

/**
 * The page view is recorded before the capture key check, so it is logged even when the page then
 * shows nothing.
 */
context(MyPageActions)
@Composable
fun CartUsePointPage() {
    // The page view is recorded only once while this screen stays composed.
    val eventFired = remember { mutableStateOf(false) }
    if (!eventFired.value) {
        trackPageView(PageView.ERP_CART_PAGE_USE_POINT_PAGE)
        eventFired.value = true
    }
    val design = LocalMobileApp.current.design
    // Without a capture key the page stops here and composes no scaffold.
    val captureKey = captureKeySource.collect() ?: return
    val coroutineScope = rememberCoroutineScope()
    val productDetailHandler = productDetailSource.observe()
    val cartHolder = cartSource.collect()
    val cartQuery = CartQuery()
    val rqs = rememberQueryState(queryClient, cartQuery)

    val mutationQuery = UsePointMutation(captureKey, cartHolder, productDetailHandler)
    val mutationState = rememberQueryState(mutationClient, mutationQuery)
    val pointInput = remember { mutableStateOf("") }
    val pointInputValue = pointInput.value
    // Empty, non-numeric or out-of-Int-range text falls back to 0; for example "" and "12a" both
    // give 0.
    val parsedInput = pointInputValue.toIntOrNull()
    val parsedNumber = parsedInput ?: 0

    // Keyed on parsedNumber so every edit rebuilds the submit action with the amount currently
    // typed.
    val submitAction = remember(coroutineScope, this@MyPageActions, parsedNumber) {
        UsePointSubmit(coroutineScope, this@MyPageActions, parsedNumber)
    }

    val cancelAction = remember(this@MyPageActions, captureKey, cartHolder, productDetailHandler, parsedNumber) {
        UsePointCancel(this@MyPageActions, captureKey, cartHolder, productDetailHandler, parsedNumber)
    }
    val actionBar = rememberMutationState(null, submitAction, null, cancelAction)

    Scaffold(
        topBar = {
            ComposeScreenLambda(
                design,
                this@MyPageActions
            )
        },
        bottomBar = {
            ComposeScreenLambda(this@MyPageActions)
        }
    ) { contentInsets ->
        ComposeScreenLambda(
            parsedNumber,
            pointInput,
            rqs,
            mutationState,
            actionBar,
            coroutineScope,
            this@MyPageActions,
            design
        )
    }
}

@OptIn(InternalAPI::class)
suspend fun ByteReadChannel.copyTo(channel: WritableByteChannel, limit: Long): Long {
    require(limit >= 0L) { "Limit shouldn't be negative: $limit" }
    // Only blocking channels are accepted; a non-blocking selectable channel is refused before any
    // byte is read.
    if (channel is SelectableChannel && !channel.isBlocking) {
        throw IllegalArgumentException("Non-blocking channels are not supported")
    }
    // An already closed channel rethrows its close cause if there is one, and otherwise copies
    // nothing.
    if (isClosedForRead) {
        closedCause?.let { throw it }
        return 0
    }
    val copied = Ref.LongRef()
    val writeTask = CopyWriter(limit, copied, channel)

    // The loop ends once limit bytes are counted, so a limit of 0 on an open channel returns 0
    // without reading.
    while (copied.element < limit) {
        if (availableForRead > 0) {
            readBufferBytes(readBuffer, writeTask)
        } else {
            // Wait for at least one byte, then drain whatever has arrived.
            this.awaitContent(1)
            if (availableForRead > 0) {
                readBufferBytes(readBuffer, writeTask)
            }
        }
        if (isClosedForRead) break
    }
    // A close cause is thrown even after a partial copy, so the count is returned only after a
    // clean close or once the limit is reached.
    closedCause?.let { throw it }
    return copied.element
}
