package app.api

import com.apollographql.apollo.api.Query

/**
 * The data of the OfflineStoreAreas query: the brand (null when no brand has the id) with its areas,
 * each with the brand's stores there. json is the response as read.
 */
data class OfflineStoreAreasData(
    val brand: Brand?,
    internal val json: Map<String, Any?>,
) : Query.Data {
    data class Brand(val name: String, val areas: List<Area>)

    data class Area(val id: String, val name: String, val offlineStores: List<StoreLocation>)
}
