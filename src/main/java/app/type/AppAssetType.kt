package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the AppAsset GraphQL type, for the compiled selections.
 */
class AppAssetType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "AppAsset").build()
    }
}
