package models

import app.graphql.adapters.PriceAdapter
import app.graphql.type.CurrencyCode
import kotlinx.serialization.Serializable
import model.AdapterSerializer

/** A variant's price (a Storefront MoneyV2) as PriceAdapter reads it, also inside data read through serializers. */
@Serializable(with = Price.Serializer::class)
data class Price(val __typename: String, val amount: String, val currencyCode: CurrencyCode) {
    object Serializer : AdapterSerializer<Price>(PriceAdapter, "models.Price")
}
