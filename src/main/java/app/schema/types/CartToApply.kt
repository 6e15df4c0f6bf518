package app.schema.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MobileAppProductRaffleCheckoutBeforeCartToApply GraphQL type, for the compiled selections.
 */
class CartToApply {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MobileAppProductRaffleCheckoutBeforeCartToApply").build()
    }
}
