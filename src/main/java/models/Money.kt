package models

import app.graphql.adapters.MoneyAdapter
import app.graphql.type.CurrencyCode
import kotlinx.serialization.Serializable
import model.AdapterSerializer

/** A Storefront MoneyV2 (amount and currency) as MoneyAdapter reads it, also inside data read through serializers. */
@Serializable(with = Money.Serializer::class)
data class Money(val __typename: String, val amount: String, val currencyCode: CurrencyCode) {
    object Serializer : AdapterSerializer<Money>(MoneyAdapter, "models.Money")
}
