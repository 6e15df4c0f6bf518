package L5

import androidx.compose.runtime.MutableState

/** The click that opens what [state] shows (the sort sheet, the variant sheet, the subtotal's information): sets it to true. */
class e_2(val state: MutableState<Boolean>?, val kind: Int) : () -> Unit {
    override fun invoke() {
        state?.value = true
    }
}
