/*
 * Draws a raffle result's pickup control: a box padded 16f and 24f around one full-width c2_2.b
 * call of height 44f. Its enabled flag and label both come from result.d and from comparing the
 * pickup's start, result.e.d, with the instant read in the same pass. The tap handler wraps second
 * and stays in a composition slot until the slot is empty or composer.g returns true for second.
 */
package app.navigation.actions

import B0.E
import B0.N
import B0.O
import B0.P
import B0.R
import B0.X
import B0.b0
import B0.g
import B0.h0
import B0.k0
import B0.m
import B0.n
import B0.q
import T2.v_2
import app.api.O9_2
import app.api.d
import app.api.e
import app.graphql.adapters2.E_2
import f0.r_2
import x0.c2_2

/**
 * ScreenContentLambda kind 27, moved out unchanged as ScreenContentLambda can't compile whole: an offline-paying raffle
 * winner's pickup button, [first] the result (O9_2) and [second] what the tap calls; it works from the pickup window's
 * start until the product is picked up.
 */
class RafflePickupStatus(val first: Any?, val second: Any?) : we.l {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val modifier = N0.n_2.a
            val boxModifier = androidx.compose.foundation.layout.a_2.l(modifier, 16f, 24f)
            val boxPolicy = r_2.e(N0.b_2.a, false)
            val compoundKey = composer.P
            val localMap = composer.n()
            val materialized = N0.a_2.d(composer, boxModifier)
            val nodeFactory = m1.k.b
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            B0.d_2.X(composer, boxPolicy, m1.k.f)
            B0.d_2.X(composer, localMap, m1.k.e)
            val setCompoundKey = m1.k.g
            if (composer.O || composer.N() != compoundKey) {
                v_2.v(compoundKey, composer, compoundKey, setCompoundKey)
            }
            B0.d_2.X(composer, materialized, m1.k.d)
            // now is taken on each pass through this block, so the label and enabled state follow
            // that pass's instant.
            val now = dg.p_2(E_2.q("instant(...)"))
            val result = first as O9_2
            val pickup = result.e
            val pickedUp = result.d
            val pickupStart = pickup.d
            // Pickup can only continue once the pickup window has opened
            val enabled = !pickedUp && pickupStart.compareTo(now) < 0
            // Label order: picked up wins over any time; otherwise a start later than now gives
            // the before-window text and any other start the continue text. Example: not picked up
            // with a start an hour ago gives continue and enabled; a start in an hour gives
            // before-window and disabled.
            val label = if (pickedUp) "${g6.e_2.ShopifyProductRaffleResultPickedUp}"
            else if (pickupStart.compareTo(now) > 0) "${g6.e_2.ShopifyProductRaffleResultBeforePickupWindowOpen}"
            else "${g6.e_2.ShopifyProductRaffleResultContinueToPickup}"
            composer.X(-1476781487)
            val onPickup = second as Function1<*, *>?
            val callbackChanged = composer.g(onPickup)
            var remembered = composer.N()
            // Rebuilt with H5.h_2 kind 10 over onPickup when g returns true for it or the slot
            // holds B0.l.a, then stored with h0.
            if (callbackChanged || remembered == B0.l.a) {
                remembered = H5.h_2(10, onPickup)
                composer.h0(remembered)
            }
            val onClick = remembered as Function0<*>
            composer.q(false)
            // The content is W5.i_2 over the chosen label; the same handler is passed whether
            // enabled is true or false.
            c2_2.b(onClick,
                androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 44f), enabled,
                null, null, null, null, null, null, J0.d_2.d(1358030715, W5.i_2(label, 6), composer), composer, 805306416, 504)
            composer.q(true)
        }
        return Unit
    }
}
