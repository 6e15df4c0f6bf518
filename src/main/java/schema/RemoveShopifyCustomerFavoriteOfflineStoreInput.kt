package schema

import app.ids.AnnouncementMasterId

/**
 * Input of removeShopifyCustomerFavoriteOfflineStore: the store to take off the favourites.
 */
data class RemoveShopifyCustomerFavoriteOfflineStoreInput(
    val offlineStoreID: AnnouncementMasterId,
)
