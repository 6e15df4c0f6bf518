package app.api

/**
 * The agreement shown before checkout, as markdown.
 */
data class CheckoutAgreement(
    val id: String,
    val markdown: String,
    val isDisplay: Boolean,
)
