package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Banners GraphQL type, for the compiled selections.
 */
class BannersConnectionType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Banners").build()
    }
}
