package app.navigation

import kotlinx.serialization.Serializable

/** Checkout of the cart whose Storefront checkout page is [checkoutUrl] (RouteComposable's default case). */
@Serializable
data class Checkout(val checkoutUrl: String)
