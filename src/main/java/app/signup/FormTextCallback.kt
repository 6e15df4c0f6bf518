package app.signup

import androidx.compose.ui.text.input.TextFieldValue

/**
 * CallbackAdapter's text kinds, the form fields' listeners: 2, 4, 12 and 15 (autofill) hand the
 * filled text on as a TextFieldValue, the others hand on the field's TextFieldValue.
 */
class FormTextCallback(val kind: Int, val callback: (TextFieldValue) -> Unit) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            2, 4, 12, 15 -> callback(TextFieldValue(p0 as String))
            else -> callback(p0 as TextFieldValue)
        }
    }
}
