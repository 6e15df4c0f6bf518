/*
 * Holds the product field builder sent when adding a favorite product.
 */
package app.api

data class AddFavoriteProduct(
    val shopifyProduct:  FieldBuilder
) {
    override fun toString() = "AddShopifyCustomerFavoriteProduct(shopifyProduct=$shopifyProduct)"
}
