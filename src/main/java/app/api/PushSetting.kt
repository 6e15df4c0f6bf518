package app.api

/**
 * Whether the customer receives push notifications.
 */
data class PushSetting(
    val id: String,
    val isEnabled: Boolean,
) {
    override fun toString() = "PushSetting(id=${wrap(id)}, isEnabled=$isEnabled)"
}
