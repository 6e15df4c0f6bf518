package app.api

import com.apollographql.apollo.api.Query

/**
 * The data of the GarrerexFavoriteList query: the signed-in customer with the favourites
 * (viewer.application.mobileApp.customer), null for a guest.
 */
data class FavoriteListData(
    val customer: FavoriteCustomer?,
) : Query.Data
