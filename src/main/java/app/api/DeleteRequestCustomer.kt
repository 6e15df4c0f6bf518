package app.api

/**
 * The customer as RequestDeleteCustomerFragment selects it; customerDeleteRequest is null until the
 * customer has asked for the account to be deleted.
 */
data class DeleteRequestCustomer(
    val __typename: String,
    val id: String,
    val shopifyAPIID: String,
    val customerDeleteRequest: CustomerDeleteRequest?,
) {
    override fun toString() =
        "Customer(__typename=$__typename, id=${wrap(id)}, shopifyAPIID=$shopifyAPIID, customerDeleteRequest=$customerDeleteRequest)"
}
