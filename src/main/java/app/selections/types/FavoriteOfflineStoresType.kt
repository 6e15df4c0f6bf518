package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the FavoriteOfflineStores GraphQL type, for the compiled selections.
 */
class FavoriteOfflineStoresType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "FavoriteOfflineStores").build()
    }
}
