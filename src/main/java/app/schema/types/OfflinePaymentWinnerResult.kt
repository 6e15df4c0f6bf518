package app.schema.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the RaffleResult GraphQL type, for the compiled selections.
 */
class OfflinePaymentWinnerResult {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "RaffleResult").build()
    }
}
