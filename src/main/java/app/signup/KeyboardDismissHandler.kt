package app.signup

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Done on a form's last field: hides the keyboard and clears the focus; kind is not read. */
class KeyboardDismissHandler(
    val kind: Int,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p0: KeyboardActionScope) {
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}

/** KeyboardActionHandler's focus move: direction 1 is the next field. */
fun FocusManager.d(direction: Int) {
    moveFocus(if (direction == 1) FocusDirection.Next else FocusDirection.Previous)
}
