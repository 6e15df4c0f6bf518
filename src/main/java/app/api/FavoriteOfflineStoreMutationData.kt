package app.api

import com.apollographql.apollo.api.Mutation

/** The data of the AddShopifyCustomerFavoriteOfflineStore mutation. */
data class AddFavoriteOfflineStoreData(
    val addShopifyCustomerFavoriteOfflineStore: AddFavoriteOfflineStore,
) : Mutation.Data

/** The data of the RemoveShopifyCustomerFavoriteOfflineStore mutation. */
data class RemoveFavoriteOfflineStoreData(
    val removeShopifyCustomerFavoriteOfflineStore: RemoveCustomerFavoriteOfflineStore,
) : Mutation.Data
