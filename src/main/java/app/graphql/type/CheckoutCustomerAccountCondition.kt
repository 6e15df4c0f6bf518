package app.graphql.type

import com.apollographql.apollo.api.EnumType

/** Whether the web checkout asks for a customer account: OPTIONAL lets a guest check out, REQUIRED does not. */
enum class CheckoutCustomerAccountCondition {
    OPTIONAL,
    REQUIRED,
    ;

    companion object {
        /** Its schema type, for the compiled selections (CheckoutAccountQuery, CheckoutSelections). */
        val type: EnumType = EnumType("CheckoutCustomerAccountCondition", listOf("OPTIONAL", "REQUIRED"))
    }
}
