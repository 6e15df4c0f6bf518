package customer

/** The signed-in customer's Storefront access token. */
@JvmInline
value class CustomerToken(val value: String) {
    companion object {
        /** No customer: the query it fills in is skipped. */
        val Default = CustomerToken("")
    }
}
