package app.selections.types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the DesignMerchantSection GraphQL type, with the argument of its items field.
 */
class ItemsDefinition {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "DesignMerchantSection").build()

        /**
         * The first argument of DesignMerchantSection.items.
         */
        val argumentDefinition: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
    }
}
