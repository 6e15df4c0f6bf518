package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MobileAppCheckoutSetting GraphQL type (the checkout's setting), for the compiled selections.
 */
class CustomerSettingType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MobileAppCheckoutSetting").build()
    }
}
