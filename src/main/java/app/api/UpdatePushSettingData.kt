package app.api

import com.apollographql.apollo.api.Mutation.Data as MutationData

data class UpdatePushSettingData(
    val updatePushSetting: PushSettingModel,
) : MutationData {
    /**
     * Prints under the label Data, like other mutation results in this package.
     */
    override fun toString(): String = "Data(updatePushSetting=$updatePushSetting)"
}
