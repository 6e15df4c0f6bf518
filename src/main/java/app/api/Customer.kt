package app.api

/**
 * The signed-in customer (customerWithoutStorefrontAPI, aliased customer); null for a guest.
 */
data class Customer(
    val id: String,
    val legacyResourceID: String,
    val profile: Profile? = null,
) {
    /** The customer's stored profile, as the profile form reads it (CustomerQuery): a stored birthdate stays. */
    data class Profile(val birthdate: String?)
}
