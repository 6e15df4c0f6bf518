package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the FavoriteProductVariants GraphQL type, for the compiled selections.
 */
class FavoriteProductVariantsType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "FavoriteProductVariants").build()
    }
}
