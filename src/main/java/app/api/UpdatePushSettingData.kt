/*
 * Mutation result holding the push setting model returned by the update, printed as Data(...).
 */
package app.api

import com.apollographql.apollo.api.Mutation

data class UpdatePushSettingData(
    val updatePushSetting: PushSettingModel,
) : Mutation.Data {
    override fun toString(): String = "Data(updatePushSetting=$updatePushSetting)"
}
