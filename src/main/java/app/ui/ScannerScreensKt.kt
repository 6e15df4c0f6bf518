/*
 * Runs a QR code scan screen: it logs a page view once, picks a view from the camera permission
 * state, and moves a scanned code through a confirm dialog and then a result dialog. The camera
 * host writes a code into scannedCode and reports completion through a pending action over
 * scannedCode and showConfirmDialog. Confirming runs a mutation built from scannedCode, and its
 * completion and error handlers write resultMessage. Both dialogs share one dismiss callback built
 * over all four state holders.
 */
@file:JvmName("ScannerScreensKt")
package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.actions.PendingAction
import app.actions.PermissionDialogConfirmButton
import app.actions.ScanUpdateLambda
import app.analytics.PageView
import app.analytics.trackPageView as logPageView
import app.api.ScanInputState
import app.camera.ScanCallbackLambda
import app.components.rememberMutationState
import app.input.TextValue
import app.navigation.actions.NavigationCallback
import app.result.ScanResultConfirmButton
import app.scan.CancelScanButton
import app.scan.ConfirmScanButton
import app.scan.PermissionDialogDismissButton
import app.ui2.PermissionRequestLambda
import app.ui2.ScanContentLambdas
import app.scan.ScanMutationCallbacks
import app.scan.ScanResultText
import app.product.ui.ScanUpdateLambdaX
import app.mypage.MyPageActions
import app.signup.ScanStateUpdater as StateUpdater
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

context(actions: MyPageActions)
@Composable
fun ContextScaffold() {
    val ctx = LocalContext.current
    // Rebuilt only when the screen context changes, so the dismiss callback stays the same object across
    // recompositions.
    val openBtn = remember(actions) {
        NavigationCallback(actions, 2)
    }

    // Shown whenever composed; QrScanScreen reaches this only when the camera permission is
    // neither granted nor due a rationale.
    AlertDialog(
        onDismissRequest = openBtn,
        confirmButton = { PermissionDialogConfirmButton(actions) },
        dismissButton = { PermissionDialogDismissButton(ctx) },
        title = ScanContentLambdas.permissionDialogTitle,
        text = ScanContentLambdas.permissionDialogText,
        tonalElevation = 0.dp,
    )
}

@Composable
fun AndroidViewHost(
    modifier: Modifier = Modifier,
    onPermissionRequest: () -> Unit,
    onScanComplete: () -> Unit,
    onCodeScanned: (String) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on every captured value, so a changed callback or lifecycle owner yields a new factory
    // lambda rather than one holding stale references.
    val factoryUnit = remember(onScanComplete, onCodeScanned, lifecycleOwner, onPermissionRequest) {
        ScanCallbackLambda(
            onScanComplete,
            onCodeScanned,
            lifecycleOwner,
            onPermissionRequest,
            2,
        )
    }

    AndroidView(
        factory = factoryUnit,
        modifier = modifier,
    )
}

context(actions: MyPageActions)
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun QrScanScreen() {
    // The flag lives in remembered state, so the page view is logged on the first composition
    // only; leaving the composition and coming back logs it again.
    val sawBefore = remember { mutableStateOf(false) }
    if (!sawBefore.value) {
        logPageView(PageView.CUSTOMER_QR_CODE_SCAN_PAGE)
        sawBefore.value = true
    }

    val showConfirmDialog = remember { mutableStateOf(false) }
    val scanSucceeded = remember { mutableStateOf(false) }
    // An empty string means no result yet; any non-empty text opens the result dialog below.
    val resultMessage = remember { mutableStateOf("") }
    val scannedCode = remember { mutableStateOf<String?>(null) }

    val reset = remember {
        ScanUpdateLambdaX(
            showConfirmDialog,
            scanSucceeded,
            resultMessage,
            scannedCode,
            0,
        )
    }

    val scope = rememberCoroutineScope()

    // Rebuilt on each recomposition from the current scannedCode: after a scan of "ABC" it holds
    // TextValue("ABC"), before any scan an empty TextValue.
    val mutationInput = ScanInputState(
        TextValue(scannedCode.value ?: ""),
    )

    // Remembered without keys; the captured state holders are themselves remembered, so these
    // handlers stay tied to the same states.
    val onCompleted = remember { ScanUpdateLambda(5, resultMessage, scanSucceeded) }
    val onError = remember {
        StateUpdater(
            resultMessage,
            1,
        )
    }
    val mutation = rememberMutationState(
        actions.client,
        mutationInput,
        ScanMutationCallbacks.onStart,
        null,
        ScanMutationCallbacks.onFinish,
        onCompleted,
        onError,
    )

    if (showConfirmDialog.value) {
        AlertDialog(
            onDismissRequest = reset,
            confirmButton = { ConfirmScanButton(scope, mutation, showConfirmDialog) },
            dismissButton = { CancelScanButton(reset) },
            title = ScanContentLambdas.confirmDialogTitle,
            tonalElevation = 0.dp,
        )
    }

    // This check ignores showConfirmDialog, so the result dialog appears whenever a message is
    // set.
    if (resultMessage.value.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = reset,
            confirmButton = { ScanResultConfirmButton(actions, reset, scanSucceeded) },
            title = ScanContentLambdas.resultDialogTitle,
            text = { ScanResultText(resultMessage) },
            tonalElevation = 0.dp,
        )
    }

    val camPermission = rememberPermissionState("android.permission.CAMERA")
    // shouldShowRationale is only consulted once the permission is known not to be granted.
    if (camPermission.status.isGranted) {
        val onRequestPermission = remember(camPermission) {
            PermissionRequestLambda(
                camPermission,
                0,
            )
        }
        val onScanComplete = remember { PendingAction(3, scannedCode, showConfirmDialog) }
        val onCodeScanned = remember { StateUpdater(scannedCode, 2) }
        AndroidViewHost(
            onPermissionRequest = onRequestPermission,
            onScanComplete = onScanComplete,
            onCodeScanned = onCodeScanned,
        )
    } else if (camPermission.status.shouldShowRationale) {
        val onRequestPermission = remember(camPermission) {
            PermissionRequestLambda(
                camPermission,
                1,
            )
        }
        // SideEffect runs after every successful composition of this branch, so the request
        // callback fires again on each recomposition while the rationale state holds.
        SideEffect(onRequestPermission)
    } else {
        // Reached when the permission is not granted and no rationale is due, which the
        // permissions library reports both before the first request and after a permanent denial.
        ContextScaffold()
    }
}
