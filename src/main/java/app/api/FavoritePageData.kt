package app.api

import com.apollographql.apollo.api.Query

/**
 * The data of the GarrerexFavoritePage query: the product favourite setting of the mobile app
 * (viewer.application.mobileApp.productFavoriteSetting), null when the app has no mobile app.
 */
data class FavoritePageData(
    val productFavoriteSetting: ProductFavoriteSetting?,
) : Query.Data
