package app.storefront

import Tf.X_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.common.collectFlowAsState
import app.product.ProductNavigator
import app.membercard.ui.s7_2

class LanguageCodeRepository(
    val dataStore: DataStore<Preferences>,
    val defaultLanguageCode: ProductNavigator,
) {
    @Composable
    fun getLanguageCode(): ProductNavigator {
        val flow = dataStore.data
        val value by collectFlowAsState(X_2(flow, 8))
        // A null value falls back to defaultLanguageCode, so callers never receive null.
        return value ?: defaultLanguageCode
    }

    companion object {
        val LANGUAGE_CODE_KEY = s7_2.b("LanguageCodeDao.languageCodeKey")
    }
}
