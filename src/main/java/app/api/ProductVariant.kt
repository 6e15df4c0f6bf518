/*
 * Holds a product variant's id and Shopify API id, comparing and hashing by both, so the same id
 * with a different shopifyAPIID is a different value.
 */
package app.api

class ProductVariant(
	val id: String,
	val shopifyAPIID: String
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductVariant) return false
		if (id != other.id) return false
		if (shopifyAPIID != other.shopifyAPIID) return false
		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + shopifyAPIID.hashCode()
		return result
	}

	override fun toString(): String {
		return "ProductVariant(id=${wrap(id)}, shopifyAPIID=$shopifyAPIID)"
	}
}
