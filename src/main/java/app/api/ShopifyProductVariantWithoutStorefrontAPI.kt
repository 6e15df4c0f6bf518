/*
 * Holds a product variant's typename, its two ids, whether the customer has favourited it and its
 * favourite count. equals compares all five fields, and hashCode folds them together with the 31
 * multiplier in the same order.
 */
package app.api

class ShopifyProductVariantWithoutStorefrontAPI(
	val __typename: String,
	val id: String,
	val shopifyAPIID: String,
	val isCustomerFavorite: Boolean,
	val customerFavoriteCount: Int
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ShopifyProductVariantWithoutStorefrontAPI) return false
		if (__typename != other.__typename) return false
		if (id != other.id) return false
		if (shopifyAPIID != other.shopifyAPIID) return false
		if (isCustomerFavorite != other.isCustomerFavorite) return false
		if (customerFavoriteCount != other.customerFavoriteCount) return false
		return true
	}

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = 31 * result + id.hashCode()
		result = 31 * result + shopifyAPIID.hashCode()
		// Boolean.hashCode gives 1231 for true and 1237 for false, so toggling the favourite flag
		// changes the hash.
		result = 31 * result + isCustomerFavorite.hashCode()
		// Int.hashCode is the value itself, so a count of 3 adds exactly 3 at this step.
		result = 31 * result + customerFavoriteCount.hashCode()
		return result
	}

	override fun toString(): String {
		return "ShopifyProductVariantWithoutStorefrontAPI(__typename=$__typename, id=${wrap(id)}, shopifyAPIID=$shopifyAPIID, isCustomerFavorite=$isCustomerFavorite, customerFavoriteCount=$customerFavoriteCount)"
	}
}
