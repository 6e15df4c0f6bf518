package schema

/**
 * Input of updatePushSetting: whether the customer receives push notifications.
 */
data class UpdatePushSettingInput(
    val isEnabled: Boolean,
)
