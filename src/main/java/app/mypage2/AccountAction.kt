package app.mypage2

// Moved unchanged out of MyPageAction.kt, which is built without it: it waits for the account classes
// (Account, AccountForm, LoadingState, AccountSyncAction).

import androidx.compose.runtime.MutableState
import app.account.Account
import app.account.form.AccountForm
import app.account.state.LoadingState
import app.account.sync.AccountSyncAction
import app.state.MyPageActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
