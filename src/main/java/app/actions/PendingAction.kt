package app.actions

import androidx.compose.runtime.MutableState as ObservableState

/**
 * ActionTask kind 3, the scanner's onScanComplete: raises the confirm flag [arg] when no code is
 * held in [target] yet, so that only the first code read asks for confirmation.
 */
class PendingAction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        // The flag is only raised when the value is null and is never cleared here.
        if ((target as ObservableState<String?>).value == null) {
            (arg as ObservableState<Boolean>).value = true
        }
    }
}
