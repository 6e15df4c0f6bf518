package customer

/** The signed-in customer's Storefront access token. */
@JvmInline
value class CustomerToken(val value: String) {
    val token get() = value

    companion object {
        /** No customer: the query it fills in is skipped. */
        val Default = CustomerToken("")
    }
}
