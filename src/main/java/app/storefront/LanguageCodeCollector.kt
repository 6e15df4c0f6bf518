/*
 * Reads the stored language once, taking the first value of the mapped preferences flow; null when
 * no known name is stored.
 */
package app.storefront

import app.product.ProductNavigator
import kotlinx.coroutines.flow.first

class LanguageCodeCollector(
    private val repository: LanguageCodeRepository,
) {
    suspend fun collect(): ProductNavigator? {
        LanguageCodeRepository.LANGUAGE_CODE_KEY
        val flow = repository.dataStore.data
        return LanguageCodeRepository.languageCodes(flow).first()
    }
}
