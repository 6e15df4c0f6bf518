package app.device

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Top-level delegate, so every Context shares the one DataStore for "settings"; it holds the
 * installation id (MobileAppInstallationIdDao).
 */
val Context.settingsDataStore by preferencesDataStore(name = "settings")
