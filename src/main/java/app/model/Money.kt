package app.model

import app.graphql.type.CurrencyCode

/** An amount of money: the amount as the API writes it (a decimal string) and its currency. */
data class Money(val amount: String, val currencyCode: CurrencyCode)
