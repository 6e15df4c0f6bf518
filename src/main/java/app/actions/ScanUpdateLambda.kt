package app.actions

import androidx.compose.runtime.MutableState
import app.api.ScanInputState

/**
 * Kind 5, the scan mutation's onCompleted: shows the server's message in the result dialog and
 * marks the scan as succeeded.
 */
class ScanUpdateLambda(val kind: Int, val message: MutableState<String>, val succeeded: MutableState<Boolean>) : (ScanInputState.Data) -> Unit {
    override fun invoke(data: ScanInputState.Data) {
        message.value = data.readQRCodePromotion.message
        succeeded.value = true
    }
}
