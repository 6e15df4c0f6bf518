/*
 * Records the cart page view as a suspending block, but only while the loaded flag is false, then
 * sets that flag so later runs skip it. create copies the four captured values with a new
 * completion, and invoke runs that copy's invokeSuspend.
 */
package app.ui.compose

import app.analytics.CartViewEvent
import app.model.CartResult
import app.mypage.MyPageActions
import app.product.ProductStateHolder
import app.ui.FormatBuilders

/**
 * Tracks the cart page view once, the first time the cart is shown.
 */
class CartViewUpdater : oe.i_2, Function2<Any?, Any?, Any?> {

    @JvmField
    val model: MyPageActions

    @JvmField
    val cart: E9.e_2<*>

    @JvmField
    val product: ProductStateHolder

    @JvmField
    val loaded: B0.f0_2<Boolean>

    constructor(
        model: MyPageActions,
        cart: E9.e_2<*>,
        product: ProductStateHolder,
        loaded: B0.f0_2<Boolean>,
        completion: me.a_2<Any?>?,
    ) : super(2, completion) {
        this.model = model
        this.cart = cart
        this.product = product
        this.loaded = loaded
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: me.a_2<*>): me.a_2<Unit> {
        return CartViewUpdater(model, cart, product, loaded, completion as me.a_2<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as me.a_2<*>) as CartViewUpdater).invokeSuspend(Unit)
    }

    /** Tracks the view on first load, then marks it as loaded. */
    override fun invokeSuspend(result: Any?): Any? {
        he.t_2.b(result)
        // The event total is the formatted amount of the cart's cost total as a Double, or 0.0
        // when Z0() gives no result or the result has no cart.
        if (!loaded.value) {
            model.inspector.track(
                CartViewEvent(
                    (cart.Z0() as CartResult?)
                        ?.cart
                        ?.let { FormatBuilders.price(it.cost.total).amount }
                        ?.toDouble() ?: 0.0,
                    product.id,
                ),
            )

            loaded.value = true
        }
        return Unit
    }
}
