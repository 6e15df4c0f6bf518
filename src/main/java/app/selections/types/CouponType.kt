package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the Coupon GraphQL type, for the compiled selections.
 */
class CouponType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Coupon").build()
    }
}
