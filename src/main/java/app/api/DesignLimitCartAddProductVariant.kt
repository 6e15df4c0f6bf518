package app.api

/**
 * How many of one variant the cart takes, when isEnabled.
 */
data class DesignLimitCartAddProductVariant(
    val id: String,
    val limit: Int,
    val isEnabled: Boolean,
)
