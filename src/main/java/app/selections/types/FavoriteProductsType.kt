package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the FavoriteProducts GraphQL type, for the compiled selections.
 */
class FavoriteProductsType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "FavoriteProducts").build()
    }
}
