/*
 * Turns the chooser's ActivityResult into the URI array the WebView's file callback expects. It
 * then clears the callback and the captured photo URI so that the next file input starts fresh.
 */
package app.ui3

import android.net.Uri
import androidx.activity.result.ActivityResult as PickerResult
import app.ui3.PageStateHolder as FileChooserState

/**
 * Hands the file chooser's result to the WebView that asked for files (SwitchingLambda kind 24):
 * target is the page state, p1 the chooser's result.
 */
class FileChooserResult(val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
                val result = p1 as PickerResult
                val holder2 = target as FileChooserState
                val uri: Array<Uri>? = when {
                    // -1 is RESULT_OK. A picked file's URI takes precedence over the camera
                    // file's. A cancel, or an OK with neither URI, yields null, which the WebView
                    // takes as no file chosen.
                    result.resultCode == -1 -> {
                        when {
                            result.data?.data != null -> {
                                arrayOf(result.data!!.data!!)
                            }
                            holder2.capturedImageUri.value != null -> {
                                arrayOf(holder2.capturedImageUri.value!!)
                            }
                            else -> null
                        }
                    }
                    else -> null
                }
                holder2.filePathCallback.value?.onReceiveValue(uri)
                holder2.filePathCallback.value = null
                holder2.capturedImageUri.value = null
                return Unit
    }
}
