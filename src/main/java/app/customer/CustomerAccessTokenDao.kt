package app.customer

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * The signed-in customer's access token, kept in the "storefront-data" DataStore. A guest has none.
 */
class CustomerAccessTokenDao(
    val dataStore: DataStore<Preferences>,
) {
    suspend fun getCustomerAccessToken(): String? = dataStore.data.first()[CUSTOMER_ACCESS_TOKEN_KEY]

    companion object {
        val CUSTOMER_ACCESS_TOKEN_KEY = stringPreferencesKey("CustomerAccessTokenDao.customerAccessTokenKey")
    }
}
