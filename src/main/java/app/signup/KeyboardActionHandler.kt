/*
 * Handles a keyboard action by calling d(1) on the FocusManager given at construction; neither the
 * action scope nor kind is read.
 */
package app.signup

import androidx.compose.foundation.text.KeyboardActionScope as a0_2
import androidx.compose.ui.focus.FocusManager as b_2
import androidx.compose.ui.focus.FocusManager as g_2

class KeyboardActionHandler(val focusHandler: g_2, val kind: Int) : (a0_2) -> Unit {

    override fun invoke(p0: a0_2) {
        // Every kind performs the same focus move.
        val nextFocusTarget = focusHandler as b_2
        nextFocusTarget.d(1)
    }
}
