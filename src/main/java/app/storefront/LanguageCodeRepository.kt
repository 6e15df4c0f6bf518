package app.storefront

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.common.collectFlowAsState
import app.product.ProductNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LanguageCodeRepository(
    val dataStore: DataStore<Preferences>,
    val defaultLanguageCode: ProductNavigator,
) {
    @Composable
    fun getLanguageCode(): ProductNavigator {
        val flow = dataStore.data
        val value by collectFlowAsState(languageCodes(flow))
        // A null value falls back to defaultLanguageCode, so callers never receive null.
        return value ?: defaultLanguageCode
    }

    companion object {
        val LANGUAGE_CODE_KEY = stringPreferencesKey("LanguageCodeDao.languageCodeKey")

        /** The stored language, by its name; null while none is stored (or the name is unknown). */
        fun languageCodes(flow: Flow<Preferences>): Flow<ProductNavigator?> =
            flow.map { preferences -> ProductNavigator.entries.firstOrNull { it.name == preferences[LANGUAGE_CODE_KEY] } }
    }
}
