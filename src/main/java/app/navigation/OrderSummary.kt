package app.navigation

import kotlinx.serialization.Serializable

/** One of the customer's orders (ComposableRouteBuilder 5): the Storefront order [id]. */
@Serializable
data class OrderSummary(val id: String)
