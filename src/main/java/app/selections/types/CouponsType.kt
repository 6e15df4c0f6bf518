package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Coupons GraphQL type, for the compiled selections.
 */
class CouponsType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Coupons").build()
    }
}
