package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the PointDiscountCode GraphQL type (the customer's point discount), for the compiled selections.
 */
class PointDiscountCodeType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "PointDiscountCode").build()
    }
}
