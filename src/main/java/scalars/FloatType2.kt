package scalars

import com.apollographql.apollo.api.CustomScalarType

/**
 * Schema type of the Int GraphQL type (counts, limits and ratios), for the compiled selections.
 */
class FloatType2 {
    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
