package app.scan

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.components.MutationState
import app.strings.MyPageItemKey
import app.ui.findActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Cancels the confirm step: the code read is dropped. */
@Composable
fun CancelScanButton(reset: () -> Unit) {
    TextButton(onClick = reset) { Text(MyPageItemKey.Cancel.toString()) }
}

/** Confirms the code read: the confirm dialog closes and the scan mutation is sent. */
@Composable
fun ConfirmScanButton(scope: CoroutineScope, mutation: MutationState<*>, showConfirmDialog: MutableState<Boolean>) {
    TextButton(onClick = {
        showConfirmDialog.value = false
        scope.launch { mutation.mutate() }
    }) { Text(MyPageItemKey.Ok.toString()) }
}

/** Leaves the scan screen without the camera, as the back button does. */
@Composable
fun PermissionDialogDismissButton(context: Context) {
    TextButton(onClick = { context.findActivity()?.onBackPressed() }) { Text(MyPageItemKey.Cancel.toString()) }
}

/** The result dialog's text: the server's message, or the failed-reading text. */
@Composable
fun ScanResultText(resultMessage: MutableState<String>) {
    Text(resultMessage.value)
}
