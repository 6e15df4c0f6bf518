/*
 * Holds a single ProductRaffle and prints it inside its toString text.
 */
package app.api

data class MobileAppProductRaffleData(
  val productRaffle: ProductRaffle
) {
    override fun toString() = "MobileAppProductRaffleCheckoutBeforeCartToApplyCreate(productRaffle=$productRaffle)"
}
