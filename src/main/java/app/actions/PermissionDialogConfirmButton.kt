/*
 * Shows the confirm button of the camera permission dialog; a tap opens the system's app-details
 * settings screen for this package.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.mypage.MyPageActions
import app.strings.MyPageItemKey

/** Opens the app's system settings, where the camera permission can be turned on. */
@Composable
fun PermissionDialogConfirmButton(actions: MyPageActions) {
    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the navigator's context is not
    // an Activity.
    TextButton(onClick = {
        val context = actions.navigator.context
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }) { Text(MyPageItemKey.Ok.toString()) }
}
