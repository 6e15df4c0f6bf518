/*
 * Puts a logout row on the my page. A tap sets a remembered confirm flag, which shows an alert
 * dialog. Its confirm button launches the logout, with the current primary endpoint app's design,
 * in this composition's coroutine scope. The file's functions join the MyPageComposables facade
 * class shared with other files.
 */
@file:JvmName("MyPageComposables")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mypage.MyPageActions
import app.api.MobileApp2
import app.navigation.EndpointPair
import app.strings.MyPageItemKey

@Composable
fun MyPageActions.LogoutItem() {
    // Throws ClassCastException if the provided app is not a MobileApp2.
    val app = (EndpointPair.primary.current as MobileApp2).design
    // The scope is tied to this composition, so a logout still running is cancelled if the row
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Remembered without a key: the flag resets to false when the row leaves composition and comes
    // back.
    var confirm by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxWidth().clickable { confirm = true }.padding(16.dp),
    ) {
        Text(MyPageItemKey.MyPageItemLogout.toString(), style = MaterialTheme.typography.bodyMedium)
    }

    // The dialog exists only while confirm is true. Both outside dismissal and the dismiss button
    // clear the flag.
    if (confirm) {
        // The confirm button does not clear the flag itself; only onDismissRequest and the dismiss
        // button set it back to false.
        AlertDialog(
            onDismissRequest = { confirm = false },
            confirmButton = { LogoutConfirmButton(scope, app) },
            dismissButton = { LogoutDismissButton(onDismiss = { confirm = false }) },
            title = { LogoutDialogTitle() },
            tonalElevation = 0.dp,
        )
    }
}
