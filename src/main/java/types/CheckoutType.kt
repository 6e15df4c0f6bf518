package types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MobileAppCheckout GraphQL type (the mobile app's checkout), for the compiled selections.
 */
class CheckoutType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MobileAppCheckout").build()
    }
}
