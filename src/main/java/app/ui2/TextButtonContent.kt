/*
 * Renders the label for one of five button choices as a single Text; invoke takes a RowScope but
 * does not use it.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.strings.MyPageItemKey

/** Label shown inside a text button; each entry renders one localized key. */
enum class TextButtonContent {
    OK,
    CANCEL,
    CONFIRM,
    CLOSE,
    OPEN_SETTINGS;

    @Composable
    operator fun invoke(scope: RowScope) {
        when (this) {
            OK -> {
                Text(text = MyPageItemKey.Ok.toString())
            }

            CANCEL -> {
                Text(text = MyPageItemKey.Cancel.toString())
            }

            // CONFIRM shows the same Ok key as OK, so the two entries render identical labels.
            CONFIRM -> {
                Text(text = MyPageItemKey.Ok.toString())
            }

            CLOSE -> {
                Text(text = MyPageItemKey.Close.toString())
            }

            OPEN_SETTINGS -> {
                // This entry uses a longer message key than the short labels above it.
                Text(text = MyPageItemKey.CustomerScanCameraAuthorizationOpenSettingsMessage.toString())
            }
        }
    }
}
