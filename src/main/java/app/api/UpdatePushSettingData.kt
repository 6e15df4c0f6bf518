package app.api

import app.track.core.MutationData

data class UpdatePushSettingData(
    val updatePushSetting: PushSettingModel,
) : MutationData {
    /**
     * Prints under the label Data, like other mutation results in this package.
     */
    override fun toString(): String = "Data(updatePushSetting=$updatePushSetting)"
}
