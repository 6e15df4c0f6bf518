/*
 * Composable lambdas built once, on the object's first access, and reused as dialog slots; the
 * three titles all show the scan item's text.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.strings.MyPageItemKey

/** The fixed texts of the scan screen's dialogs. */
object ScanContentLambdas {
    val permissionDialogTitle: @Composable () -> Unit = { Text(MyPageItemKey.MyPageItemScan.toString()) }
    /**
     * This is the only text here that is not a title.
     */
    val permissionDialogText: @Composable () -> Unit = { Text(MyPageItemKey.CustomerScanCameraAuthorizationOpenSettingsMessage.toString()) }
    val confirmDialogTitle: @Composable () -> Unit = { Text(MyPageItemKey.MyPageItemScan.toString()) }
    val resultDialogTitle: @Composable () -> Unit = { Text(MyPageItemKey.MyPageItemScan.toString()) }
}
