package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.dispatch.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.appTypography

/** The header above a section of a list, e.g. the push and interest sections of the notification settings. */
@Composable
fun SectionHeader(text: String) {
    Text(
        text,
        Modifier.fillMaxWidth().background(AppColors.secondary).padding(horizontal = 16.dp, vertical = 8.dp),
        style = appTypography().caption,
    )
}

/** SectionHeader with an explicit composer, as compiled code calls it (SectionHeaderItem). */
@JvmName("SectionHeaderWithComposer")
fun SectionHeader(text: String, composer: Composer, changed: Int) = composer.call { SectionHeader(text) }
