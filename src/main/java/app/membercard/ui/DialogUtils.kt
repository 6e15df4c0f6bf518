/*
 * Shows a titled alert dialog that tracks its own open flag, and turns plain or state-list color
 * drawables into a ColorStateList. The dialog starts open and closes itself on dismissal or on OK;
 * only the OK path calls onClose. The drawable helper works on its own and returns null for
 * anything it cannot read a color from.
 */
package app.membercard.ui

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

object DialogUtils {
    @JvmStatic
    @Composable
    fun ContentCard(
        title: String,
        onClose: (() -> Unit)? = null,
        dismissible: Boolean = true,
        properties: DialogProperties = DialogProperties(),
        content: @Composable () -> Unit
    ) {
        // Starts true and nothing here sets it back to true, so once closed the card stays hidden
        // until this composable leaves and re-enters composition.
        val (Press, setPress) = remember { mutableStateOf(true) }

        val onDismiss = remember(setPress) { { setPress(false) } }
        if (Press) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    if (dismissible) {
                        TextButton(
                            onClick = {
                                onDismiss()
                                onClose?.invoke()
                            }
                        ) {
                            Text(text = stringResource(id = android.R.string.ok))
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                title = { Text(text = title) },
                text = { content() },
                tonalElevation = 0.dp,
                properties = properties
            )
        }
    }

    @JvmStatic
    fun Drawable?.toColorStateList(): ColorStateList? {
        return when (this) {
            is ColorDrawable -> ColorStateList.valueOf(color)
            else -> if (Build.VERSION.SDK_INT >= 29 && this is ColorStateListDrawable) {
                colorStateList
            } else null
        }
    }
}
