/*
 * Holds a preferences store and a fallback language, and turns the stored language name into an
 * enum value. The composable getter collects the mapped flow as state. The companion builds the
 * repository from a context and shares the key and the mapping with the one-shot collector.
 */
package app.storefront

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.common.collectFlowAsState
import app.product.ProductNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Locale

class LanguageCodeRepository(
    val dataStore: DataStore<Preferences>,
    val defaultLanguageCode: ProductNavigator,
) {
    @Composable
    fun getLanguageCode(): ProductNavigator {
        val flow = dataStore.data
        val value by collectFlowAsState(languageCodes(flow))
        // A missing or unmatched stored name yields the default language.
        return value ?: defaultLanguageCode
    }

    @Composable
    fun observe(): ProductNavigator = getLanguageCode()

    companion object {
        /** The stored language, else the device's when the app has it, else Japanese. */
        fun of(context: Context) = LanguageCodeRepository(
            context.storefrontDataStore,
            ProductNavigator.entries.firstOrNull { it.name.equals(Locale.getDefault().language, ignoreCase = true) } ?: ProductNavigator.JA,
        )

        // Both readers depend on this key, so changing its string hides any value already stored
        // under it.
        val LANGUAGE_CODE_KEY = stringPreferencesKey("LanguageCodeDao.languageCodeKey")

        /** The stored language, by its name; null while none is stored (or the name is unknown). */
        fun languageCodes(flow: Flow<Preferences>): Flow<ProductNavigator?> =
            flow.map { preferences -> ProductNavigator.entries.firstOrNull { it.name == preferences[LANGUAGE_CODE_KEY] } }
    }
}
