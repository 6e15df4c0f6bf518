package app.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the ProgressPurchasePrice GraphQL type, for the compiled selections.
 */
class ProgressPurchasePriceType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ProgressPurchasePrice").build()
    }
}
