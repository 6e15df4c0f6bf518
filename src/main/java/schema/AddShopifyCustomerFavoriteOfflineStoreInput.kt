package schema

import app.ids.AnnouncementMasterId

/**
 * Input of addShopifyCustomerFavoriteOfflineStore: the store to mark as a favourite. The field name
 * is not in the code and follows the backend stand-in.
 */
data class AddShopifyCustomerFavoriteOfflineStoreInput(
    val offlineStoreID: AnnouncementMasterId,
)
