package app.selections.types

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of the CheckoutAgreement GraphQL type, for the compiled selections.
 */
class CheckoutAgreementType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CheckoutAgreement").build()
    }
}
