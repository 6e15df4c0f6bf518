package app.product

/**
 * The Shopify Storefront API id of a product.
 */
@JvmInline
value class ProductShopifyApiId(val value: String)
