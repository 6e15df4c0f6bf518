/*
 * Adds two my-page rows to a lazy list, both sharing the caller's coroutine scope and snackbar
 * host. One runs StateAction with a completion text from MyPageItemKey. The other shows a fixed
 * label and, when tapped, copies the stored user id and announces it in a snackbar.
 */
package app.mypage2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.unit.dp
import app.mypage2.DeleteCacheAction as StateAction
import app.mypage.MyPageActions
import app.strings.MyPageItemKey
import app.ui.SettingsItem
import app.ui.collectAsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import x0.k

/** Row that deletes the cache and reports it with [MyPageItemKey.MyPageItemFinishedDeleteCache]. */
internal fun LazyListScope.deleteCacheItem(
    scope: CoroutineScope,
    viewModel: MyPageActions,
    snackbarHostState: SnackbarHostState,
) {
    item {
        val finishedText = MyPageItemKey.MyPageItemFinishedDeleteCache.toString()
        val text = MyPageItemKey.MyPageItemDeleteCache.toString()
        // Only scope, viewModel and finishedText are keys, so the handler keeps the
        // snackbarHostState from the composition that built it until one of those keys changes.
        val onClick = remember(scope, viewModel, finishedText) {
            StateAction(
                scope = scope,
                viewModel = viewModel,
                snackbarHostState = snackbarHostState,
                text = finishedText,
            )
        }
        // The first argument is passed as null, and the row shows the delete-cache label with the
        // remembered handler.
        SettingsItem(
            null,
            text = text,
            onClick = onClick,
        )
    }
}

/** Row showing the user id label; a click copies the id to the clipboard. */
internal fun LazyListScope.userIdItem(
    viewModel: MyPageActions,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    item {
        // Null ids are filtered out before collection, so id holds the latest non-null user id; a
        // new value recomposes this row and, being a remember key, rebuilds the click handler.
        val id = viewModel.userRepository.store.userId().filterNotNull().collectAsUiState().value
        val clipboardManager = LocalClipboardManager.current
        val text = MyPageItemKey.MyPageItemUserInfoFinishedCopyIdMessage.toString()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = remember(clipboardManager, id, scope, text) {
                        // The handler copies the id value, not the label text shown below, and
                        // then shows the copied-id message.
                        MyPageAction(
                            scope = scope,
                            clipboardManager = clipboardManager,
                            id = id,
                            text = text,
                            snackbarHostState = snackbarHostState,
                        )
                    }
                )
                .padding(all = 16.dp),
        ) {
            // The row shows only the label from MyPageItemUserInfoId; the id itself appears only
            // on the clipboard after a tap.
            Text(
                text = MyPageItemKey.MyPageItemUserInfoId.toString(),
                style = MaterialTheme.typography.k,
            )
        }
    }
}
