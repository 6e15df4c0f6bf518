package app.api

import com.apollographql.apollo.api.Query

/**
 * The data of the OfflineStore query: the store (null when no store has the id) and whether the
 * customer keeps it as a favourite (OfflineStoreFavoriteButtonFragment). json is the response as read.
 */
data class OfflineStoreData(
    val offlineStore: StoreLocation?,
    val favorite: OfflineStoreNode?,
    internal val json: Map<String, Any?>,
) : Query.Data
