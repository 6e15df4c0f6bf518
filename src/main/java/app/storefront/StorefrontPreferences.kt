package app.storefront

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Top-level delegate, so every Context shares the one DataStore for "storefront-data"; no
 * migrations run. It holds the customer's access token (CustomerAccessTokenDao).
 */
val Context.storefrontDataStore by preferencesDataStore(
    name = "storefront-data",
    produceMigrations = { emptyList() },
)
