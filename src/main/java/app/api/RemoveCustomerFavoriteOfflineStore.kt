/*
 * Data class wrapping an OfflineStore, so its equality and hashing follow that store's.
 */
package app.api

data class RemoveCustomerFavoriteOfflineStore(val offlineStore: OfflineStore) {
	override fun toString(): String {
		return "RemoveShopifyCustomerFavoriteOfflineStore(offlineStore=$offlineStore)"
	}
}
