package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the PushSetting GraphQL type, for the compiled selections.
 */
class PushSettingType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "PushSetting").build()
    }
}
