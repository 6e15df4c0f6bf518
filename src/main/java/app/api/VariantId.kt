package app.api

/** A product variant's id and its Shopify API id, as VariantIdAdapter reads them. */
data class VariantId(val id: String, val productVariantShopifyAPIID: String)
