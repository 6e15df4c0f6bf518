package app.mypage2

import androidx.compose.material3.SnackbarHostState
import app.strings.MyPageItemKey

/** Shows [text] in a snackbar with the [MyPageItemKey.Ok] action label. */
internal class SendOkMessage(
    private val snackbarHostState: SnackbarHostState,
    private val text: String,
) {
    suspend operator fun invoke() {
        val actionLabel = MyPageItemKey.Ok.toString()
        // Suspends until the snackbar is dismissed or its action pressed.
        snackbarHostState.showSnackbar(text, actionLabel)
    }
}
