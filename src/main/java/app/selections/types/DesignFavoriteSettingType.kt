package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignFavoriteSetting GraphQL type, for the compiled selections.
 */
class DesignFavoriteSettingType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignFavoriteSetting").build()
    }
}
