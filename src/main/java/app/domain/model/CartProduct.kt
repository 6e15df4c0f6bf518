package app.domain.model

/** A line of the cart as the cart list (CartListContent kind 6) shows it, checked by its [id]. */
data class CartProduct(val id: String, val title: String, val variantTitle: String, val quantity: Int, val price: String)
