package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignProductRecommendation GraphQL type, for the compiled selections.
 */
class DesignProductRecommendationType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignProductRecommendation").build()
    }
}
