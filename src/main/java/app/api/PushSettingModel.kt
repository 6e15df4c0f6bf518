package app.api

/**
 * An entity with its push setting, as PushSettingSelections selects it: the customer.
 */
data class PushSettingModel(
    val id: String,
    val pushSetting: PushSetting,
) {
    override fun toString() = "Customer(id=${wrap(id)}, pushSetting=$pushSetting)"
}
