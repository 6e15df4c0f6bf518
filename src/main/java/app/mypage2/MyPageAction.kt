package app.mypage2

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.account.Account
import app.account.form.AccountForm
import app.account.state.LoadingState
import app.account.sync.AccountSyncAction
import app.analytics.AnalyticsSettings as AnalyticsHolder
import app.api.FooterTab
import app.api.ProductActionType
import app.footer.FooterItem
import app.navigation.ProductRestock
import app.navigation.ProductVariants
import app.product.ProductVariantSource
import app.product.ui.ProductVariantsLoader
import app.result.ResultState
import app.state.MyPageActions
import app.ui.findActivity
import com.f_scratch.bdash.mobile.analytics.ScreenViewBuilder
import com.dordavel.channel.plugin.android.ChannelIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Copies [id] to the clipboard, then shows [text] in a snackbar. */
internal fun MyPageAction(
    scope: CoroutineScope,
    clipboardManager: ClipboardManager,
    id: String,
    text: String,
    snackbarHostState: SnackbarHostState,
): () -> Unit = {
    clipboardManager.setText(AnnotatedString(id))
    scope.launch {
        // The clipboard is already set before this runs; the snackbar suspends until it is
        // dismissed or its action is pressed, so it runs in the launched coroutine.
        SendOkMessage(
            snackbarHostState = snackbarHostState,
            text = text,
        )()
    }
}

/** Handles a product action by its position in [ProductActionType]. */
internal fun ProductVariantsAction(
    type: ProductActionType,
    scope: CoroutineScope,
    viewModel: MyPageActions,
    source: ProductVariantSource,
    state: ResultState,
): () -> Unit = {
    when (type.ordinal) {
        // Branches follow declaration order in ProductActionType, so reordering its entries
        // changes what each type does.
        0 -> scope.launch { ProductVariantsLoader(state)() }
        1 -> viewModel.navController.navigate(ProductVariants(source.id()))
        // The third type deliberately does nothing.
        2 -> Unit
        else -> throw NoWhenBranchMatchedException()
    }
}

/** Opens the restock screen, or shows [message] when there is no [variantId]. */
internal fun ProductRestockAction(
    variantId: String?,
    viewModel: MyPageActions,
    productId: String,
    context: Context,
    message: String,
): () -> Unit = {
    if (variantId != null) {
        viewModel.navController.navigate(ProductRestock(productId, variantId))
    } else {
        // Without a variant there is nothing to restock, so the user only sees the message.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Selects [item]; the chat tab opens the messenger, other tabs go to [onSelect]
 * unless [interceptor] handles the change.
 */
internal fun FooterTabAction(
    item: FooterItem,
    context: Context,
    interceptor: ((FooterItem, FooterItem) -> Boolean)?,
    onSelect: (FooterItem, FooterItem) -> Unit,
    selected: MutableState<FooterItem>,
): () -> Unit = {
    val previous = selected.value
    selected.value = item
    when (selected.value.tab) {
        // The selection has already moved to the chat tab, and onSelect is not called for it.
        FooterTab.Chat -> {
            val activity = context.findActivity()
            if (activity != null) {
                // The messenger opens only with an activity and a booted ChannelIO; otherwise the
                // tap has no visible effect beyond the selection change.
                if (ChannelIO.isBooted()) {
                    ChannelIO.showMessenger(activity)
                }
            }
        }
        else -> {
            if (interceptor != null) {
                // A true result means the interceptor consumed the change, so onSelect is skipped.
                if (!interceptor(previous, selected.value)) {
                    onSelect(previous, selected.value)
                }
            } else {
                onSelect(previous, selected.value)
            }
        }
    }
    if (AnalyticsHolder.enabled) {
        // A screen view is sent for every tab tap, chat included.
        AnalyticsHolder.tracker.send(ScreenViewBuilder().build())
    }
}

/** Marks the work as started and syncs [account] unless it is still loading. */
internal fun AccountAction(
    account: Account,
    scope: CoroutineScope,
    isProcessing: MutableState<Boolean>,
    viewModel: MyPageActions,
    form: AccountForm,
): () -> Unit = {
    isProcessing.value = true
    if (account !is LoadingState) {
        // A LoadingState account starts no sync, though isProcessing is still set above.
        scope.launch { AccountSyncAction(account, viewModel, form)() }
    }
}
