package app.schema.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the MobileAppProductRaffleCheckoutBefore GraphQL type, for the compiled selections.
 */
class RaffleCheckoutBefore {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "MobileAppProductRaffleCheckoutBefore").build()
    }
}
