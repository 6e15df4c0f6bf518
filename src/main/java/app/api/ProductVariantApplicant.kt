/*
 * Immutable record linking an id to a product variant's API id string, printed as Applicant(...).
 */
package app.api

import app.ids.AnnouncementMasterId

data class ProductVariantApplicant(
    val id: AnnouncementMasterId,
    val productVariantShopifyAPIID: String,
) {
    override fun toString(): String =
        "Applicant(id=$id, productVariantShopifyAPIID=$productVariantShopifyAPIID)"
}
