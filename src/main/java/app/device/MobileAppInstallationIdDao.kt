package app.device

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.UUID
import kotlinx.coroutines.flow.first

/**
 * The id of this installation of the app. The first read makes a random one and stores it, so
 * every later request carries the same id until the app's data is cleared.
 */
class MobileAppInstallationIdDao(
    val dataStore: DataStore<Preferences>,
) {
    suspend fun getMobileAppInstallationId(): String {
        dataStore.data.first()[MOBILE_APP_INSTALLATION_ID_KEY]?.let { return it }
        val id = UUID.randomUUID().toString()
        val stored = dataStore.edit { it[MOBILE_APP_INSTALLATION_ID_KEY] = it[MOBILE_APP_INSTALLATION_ID_KEY] ?: id }
        return stored[MOBILE_APP_INSTALLATION_ID_KEY] ?: id
    }

    companion object {
        val MOBILE_APP_INSTALLATION_ID_KEY = stringPreferencesKey("MobileAppInstallationIdDao.mobileAppInstallationIdKey")
    }
}
