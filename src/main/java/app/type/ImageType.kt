package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Image GraphQL type, for the compiled selections.
 */
class ImageType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Image").build()
    }
}
