package app.api

/**
 * The signed-in customer (customerWithoutStorefrontAPI, aliased customer); null for a guest.
 */
data class Customer(
    val id: String,
    val legacyResourceID: String,
)
