package app.api

/**
 * A stored request to delete the customer's account.
 */
data class CustomerDeleteRequest(
    val id: String,
) {
    override fun toString() = "CustomerDeleteRequest(id=${wrap(id)})"
}
