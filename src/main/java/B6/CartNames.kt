package B6

import storefront.CartCost
import storefront.CustomerCart

/** The Storefront cart as the compiled cart rows read it: c its cost, e its quantity; the cost's a tax and b subtotal. */
typealias O4_2 = CustomerCart

val O4_2.c: CartCost get() = cost
val O4_2.e: Int get() = totalQuantity
val CartCost.a: models.Money? get() = totalTaxAmount
val CartCost.b: models.Money get() = subtotalAmount
