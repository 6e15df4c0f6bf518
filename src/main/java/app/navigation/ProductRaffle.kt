package app.navigation

import kotlinx.serialization.Serializable

/** The raffle page (RouteComposable 16) of the raffle product with the Storefront API id [productId]. */
@Serializable
data class ProductRaffle(val productId: String)
