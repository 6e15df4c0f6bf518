package customer

/** The signed-in customer's Storefront access token. */
@JvmInline
value class CustomerToken(val value: String)
