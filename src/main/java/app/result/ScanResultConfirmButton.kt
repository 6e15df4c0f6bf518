package app.result

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.mypage.MyPageActions
import app.strings.MyPageItemKey

/**
 * Closes the result dialog. After a successful scan the screen is left as well; after a failure
 * the scanner stays open for the next QR code.
 */
@Composable
fun ScanResultConfirmButton(actions: MyPageActions, reset: () -> Unit, scanSucceeded: MutableState<Boolean>) {
    TextButton(onClick = {
        val leave = scanSucceeded.value
        reset()
        if (leave) actions.channel.goBack()
    }) { Text(MyPageItemKey.Ok.toString()) }
}
