/*
 * Builds click handlers for the my-page screen as plain lambdas, each returning a () -> Unit that
 * a composable can hold and call later. Suspending work, such as a snackbar or the variants
 * loader, is launched on the passed scope, while navigation and toasts run directly inside the
 * click.
 */
package app.mypage2

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.api.ProductActionType
import app.navigation.ProductRestock
import app.navigation.ProductVariants
import app.product.ProductVariantSource
import app.product.ui.ProductVariantsLoader
import app.result.ResultState
import app.mypage.MyPageActions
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
        // The clipboard write has already happened when this coroutine starts; showSnackbar
        // suspends until the snackbar is dismissed or its action is pressed.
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
        // Branches follow declaration order, so reordering ProductActionType entries changes which
        // branch runs.
        0 -> scope.launch { ProductVariantsLoader(state)() }
        1 -> viewModel.navController.navigate(ProductVariants(source.id()))
        // The third entry does nothing on click.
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
        // A null variantId gives no route to navigate to, so the user sees the message instead.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
