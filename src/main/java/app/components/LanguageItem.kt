/*
 * Draws one row per language, with a check mark on the selected one. A tap writes the language's
 * enum name into the storefront DataStore and then leaves the screen through the handler's
 * channel.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import app.api.LanguageModel
import app.mypage.MyPageActions
import app.storefront.LanguageCodeRepository
import app.storefront.storefrontDataStore
import app.ui.theme.appTypography
import kotlinx.coroutines.launch

/**
 * One language of the language screen, checked when it is the chosen one. Tapping stores it under
 * LanguageCodeRepository.LANGUAGE_CODE_KEY and goes back.
 */
@Composable
fun LanguageItem(handler: MyPageActions, item: LanguageModel) {
    // The scope belongs to this item's composition, so a write still running is cancelled if the
    // row leaves the screen.
    val scope = rememberCoroutineScope()
    Row(
        Modifier.fillMaxWidth()
            .clickable {
                scope.launch {
                    // edit suspends until the value is stored, so goBack below runs only after the
                    // new language is saved.
                    handler.navigator.context.storefrontDataStore.edit { it[LanguageCodeRepository.LANGUAGE_CODE_KEY] = item.language.name }
                    handler.channel.goBack()
                }
            }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) takes the free width, which pushes the check icon to the row's right end.
        Text(item.language.label, Modifier.weight(1f), style = appTypography().body)
        if (item.isSelected) Icon(Icons.Filled.Check, contentDescription = null)
    }
    // Each row ends with a divider, the last one included.
    HorizontalDivider()
}
