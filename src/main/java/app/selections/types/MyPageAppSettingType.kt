package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MyPageAppSetting GraphQL type, for the compiled selections.
 */
class MyPageAppSettingType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MyPageAppSetting").build()
    }
}
