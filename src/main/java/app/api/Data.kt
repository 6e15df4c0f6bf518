package app.api

import com.apollographql.apollo.api.Query

/**
 * The data of the GarrerexSettingPage query.
 */
data class Data(
    val viewer: ViewerAppSettings,
) : Query.Data
