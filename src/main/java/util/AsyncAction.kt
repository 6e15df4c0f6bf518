package util

import androidx.compose.runtime.Composable
import app.graphql.type.CurrencyCode
import app.model.Money
import common.rememberMutation
import mutation.MutationState

/** An action that a button starts: [action] runs on mutate(), then [onSuccess] with its result (common.rememberMutation). */
@Composable
fun rememberAsyncAction(onSuccess: (Any?) -> Unit, action: suspend () -> Any?): MutationState =
    rememberMutation(onSuccess, action)

/** The amount in the shop's [currency], without the currency code. */
fun Money.formatPrice(currency: CurrencyCode): String = app.common.formatPrice(copy(currencyCode = currency), false)
