package types

import com.apollographql.apollo.api.InterfaceType

/**
 * Schema type of the RafflePaymentMethodSetting GraphQL interface, for the compiled selections.
 */
class PaymentMethodSettingType {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(name = "RafflePaymentMethodSetting").build()
    }
}
