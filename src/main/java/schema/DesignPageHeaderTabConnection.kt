package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MobileAppDesignPageHeaderTab GraphQL type, for the compiled selections.
 */
class DesignPageHeaderTabConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MobileAppDesignPageHeaderTab").build()
    }
}
