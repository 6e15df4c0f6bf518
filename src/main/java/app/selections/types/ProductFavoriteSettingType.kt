package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ProductFavoriteSetting GraphQL type, for the compiled selections.
 */
class ProductFavoriteSettingType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ProductFavoriteSetting").build()
    }
}
