package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ShopifyMobileAppSetting GraphQL type, for the compiled selections.
 */
class MobileAppSettingType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ShopifyMobileAppSetting").build()
    }
}
