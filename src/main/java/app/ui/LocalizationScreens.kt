/*
 * Shows the language list. A remembered LanguageCodeRepository over the storefront data store,
 * with a device-based fallback, yields the chosen code. Each ProductNavigator entry becomes a
 * LanguageItem, checked when it equals that code.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.LanguageModel
import app.components.LanguageItem
import app.mypage.MyPageActions
import app.product.ProductNavigator
import app.storefront.LanguageCodeRepository
import app.storefront.storefrontDataStore
import app.strings.MyPageItemKey
import app.ui.theme.appTypography
import java.util.Locale

/**
 * The language screen (route Localization): every language, the chosen one checked. Until one is
 * chosen the device's language counts as chosen when the app has it, else Japanese.
 */
object LocalizationScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) {
        // Keyed on navigator, so the locale lookup and the repository are rebuilt only when a
        // different MyPageActions arrives, not on each recomposition.
        val repository = remember(navigator) {
            // Compares the default locale's language code, such as "en", with entry names,
            // ignoring case. No match gives null, and the repository then falls back to JA.
            val deviceLanguage = ProductNavigator.entries.firstOrNull { it.name.equals(Locale.getDefault().language, ignoreCase = true) }
            LanguageCodeRepository(navigator.navigator.context.storefrontDataStore, deviceLanguage ?: ProductNavigator.JA)
        }
        val chosen = repository.getLanguageCode()
        LazyColumn(Modifier.fillMaxSize()) {
            item { Text(MyPageItemKey.MyPageLanguageAndCurrency.toString(), Modifier.padding(16.dp), style = appTypography().body) }
            // One row per enum entry in declaration order; selection is by equality with the
            // chosen code, so at most one row is checked.
            items(ProductNavigator.entries) { LanguageItem(navigator, LanguageModel(it, it == chosen)) }
        }
    }
}
