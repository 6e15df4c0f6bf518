package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the VipAppPointSetting GraphQL type (whether points can be used at checkout), for the compiled selections.
 */
class CheckoutSettingType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "VipAppPointSetting").build()
    }
}
