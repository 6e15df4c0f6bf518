/*
 * Wraps the store the favorite mutation returns; toString prints the payload's schema name.
 */
package app.api

/**
 * The payload of addShopifyCustomerFavoriteOfflineStore.
 */
data class AddFavoriteOfflineStore(val offlineStore: OfflineStore) {
    override fun toString() = "AddShopifyCustomerFavoriteOfflineStore(offlineStore=$offlineStore)"
}
