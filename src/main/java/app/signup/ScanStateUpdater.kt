package app.signup

import androidx.compose.runtime.MutableState
import app.strings.MyPageItemKey

/**
 * StateUpdater kinds 1 and 2, the scanner's listeners: 1 (the mutation's onError) stores the
 * failed-reading text, 2 (onCodeScanned) stores the code read.
 */
class ScanStateUpdater<T>(val state: MutableState<T>, val caseIndex: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            1 -> {
                p0 as Throwable
                state.value = MyPageItemKey.CustomerScanReadingHasBeenFailed.toString() as T
            }
            2 -> {
                state.value = p0 as String? as T
            }
        }
    }
}
