package app.api

/**
 * The segment rule of an interest condition: its id and the name shown to the customer.
 */
data class Rule(
    val id: String,
    val name: String,
) {
    override fun toString() = "Rule(id=${wrap(id)}, name=$name)"
}
