package app.product.ui

import androidx.compose.runtime.MutableState

/**
 * Kind 0, the scanner's reset: closes the confirm and result dialogs and forgets the code read, so
 * that the next QR code starts over.
 */
class ScanUpdateLambdaX(
    val showConfirmDialog: MutableState<Boolean>,
    val scanSucceeded: MutableState<Boolean>,
    val resultMessage: MutableState<String>,
    val scannedCode: MutableState<String?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        showConfirmDialog.value = false
        scanSucceeded.value = false
        resultMessage.value = ""
        scannedCode.value = null
    }
}
