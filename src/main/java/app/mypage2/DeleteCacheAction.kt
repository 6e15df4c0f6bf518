package app.mypage2

import androidx.compose.material3.SnackbarHostState
import app.mypage.MyPageActions
import com.apollographql.apollo.cache.normalized.apolloStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The delete-cache row's tap: the client's cached answers are cleared, then [text] shows in the snackbar. */
internal class DeleteCacheAction(
    private val scope: CoroutineScope,
    private val viewModel: MyPageActions,
    private val snackbarHostState: SnackbarHostState,
    private val text: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.client.apolloStore.clearAll()
        scope.launch { SendOkMessage(snackbarHostState, text)() }
    }
}
