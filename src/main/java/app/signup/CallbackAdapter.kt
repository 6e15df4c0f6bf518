/*
 * Dispatches one incoming value to a stored callback according to the numeric kind fixed at
 * construction. Text kinds, and any kind not listed, go to a fresh FormTextCallback. Dialog result
 * kinds only type-check the argument and report false. Other kinds cast and forward the value,
 * wrap a string in a MessageEvent, or stream bytes one at a time. Unit is returned except by the
 * byte-streaming kind, which returns true.
 */
package app.signup

import B1.A_2
import S0.r_2
import android.webkit.WebView
import dialogs.CloseResult
import dialogs.ConfirmResult
import dialogs.DismissResult
import events.CallbackEvent
import kg.a_2
import app.domain.model.MessageEvent
import variants.StateOwner

class CallbackAdapter(val kind: Int, val callback: (Any?) -> Any?) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            2, 4, 12, 15 -> FormTextCallback(kind, callback)(p0)
            8 -> {
                p0 as ConfirmResult
                callback(false)
            }
            18 -> {
                // Forwards every remaining byte of the buffer.
                val buffer = p0 as a_2
                while (!buffer.exhausted()) {
                    val b = buffer.readByte()
                    callback(b)
                }
                return true
            }
            19 -> {
                val focusState = p0 as r_2
                // The callback is called only when a() is true; otherwise nothing is reported.
                if (focusState.a()) callback(true)
            }
            20 -> {
                p0 as DismissResult
                callback(false)
            }
            21, 22 -> {
                callback(p0 as StateOwner)
            }
            23 -> {
                p0 as CloseResult
                callback(false)
            }
            24 -> {
                callback(MessageEvent(30, p0 as String, null, null, null))
            }
            25 -> {
                callback(p0 as CallbackEvent)
            }
            26 -> {
                callback(p0 as WebView)
            }
            else -> {
                // Any unlisted kind expects a TextFieldValue; another type throws ClassCastException.
                FormTextCallback(kind, callback)(p0)
            }
        }
        return Unit
    }
}
