package app.api

import com.apollographql.apollo.api.Query

/**
 * The data of the OfflineStoreBrands query: the app's offline store brands. json is the response as
 * read, which the adapter writes back for the normalized cache.
 */
data class OfflineStoreBrandsData(
    val brands: List<OfflineStoreBrand>,
    internal val json: Map<String, Any?>,
) : Query.Data
