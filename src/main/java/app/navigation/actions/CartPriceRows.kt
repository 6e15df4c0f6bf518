/*
 * Draws the cart's price summary as a column holding an optional tax row and a subtotal row with
 * its click target and amount. The outer column and each row repeat one node sequence: a measure
 * policy, the node start, then policy, local map, compound key and modifier written through the
 * m1.k setters, then the children, then q(true) to close. The click handler is built once from
 * second and kept in a composition slot.
 */
package app.navigation.actions

import A7.R3_2
import A7.S3_2
import B0.E
import B0.N
import B0.O
import B0.P
import B0.R
import B0.X
import B0.b0
import B0.h0
import B0.k0
import B0.l
import B0.m
import B0.n
import B0.q
import B6.O4_2
import B6.a
import B6.b
import B6.c
import B6.e
import T2.v_2
import U0.L_2
import f0.B0_2
import f0.y0_2
import f0.y_2
import x0.G0_2
import x0.c2_2
import x0.c5_2
import x0.j
import x0.j5_2
import x0.k5_2

/** The state that the compiled rows cast `second` to (B0.f0_2, a MutableState, named here without its Boolean). */
internal typealias f0_2 = androidx.compose.runtime.MutableState<Boolean>

/**
 * ScreenContentLambda kind 4, moved out unchanged as ScreenContentLambda can't compile whole: the cart's tax row
 * (when the cart knows its tax) and subtotal row with its information button, [first] the cart and [second] the
 * state that the button sets.
 */
class CartPriceRows(val first: Any?, val second: Any?) : we.l {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val rowScope = B0_2.a
        val empty = B0.l.a
        val modifier = N0.n_2.a
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        // Masking with 0x11 keeps bits 0 and 4; only a result of 16 (bit 4 set, bit 0 clear)
        // together with E() returning true takes the R() path and draws nothing, so changed = 0x10
        // may skip while 0x11 or 0x01 always draws.
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val measurePolicy = y_2.a(f0.m_2.c, N0.b_2.s, composer, 0)
            val compoundKey = composer.P
            val localMap = composer.n()
            val materialized = N0.a_2.d(composer, modifier)
            val nodeFactory = m1.k.b
            composer.b0()
            // m with the node factory when O is true, k0 otherwise; each row below repeats this
            // branch.
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = m1.k.f
            B0.d_2.X(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = m1.k.e
            B0.d_2.X(composer, localMap, setLocalMap)
            val setCompoundKey = m1.k.g
            // The compound key is written only when O is true or N() returns something other than
            // the key read before the node began.
            if (composer.O || composer.N() != compoundKey) {
                v_2.v(compoundKey, composer, compoundKey, setCompoundKey)
            }
            val setModifier = m1.k.d
            B0.d_2.X(composer, materialized, setModifier)
            // The cast throws ClassCastException unless first is an O4_2; the tax and subtotal
            // amounts come from its c field, the subtotal title's argument from e.
            val cart = first as O4_2
            val prices = cart.c
            composer.X(-923159249)
            val centerVertically = N0.b_2.o
            val shape = L_2.a
            val tax = prices.a
            // A null tax skips the whole tax row and its c2_2.f call; the subtotal row is drawn
            // either way.
            if (tax != null) {
                // Background g6.c_2.a with shape L_2.a, 16f padding, then full width 1.0f; the
                // subtotal row builds the identical chain.
                val taxRowModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(modifier,
                    g6.c_2.a, shape), 16f), 1.0f)
                val taxRowPolicy = y0_2.b(f0.m_2.g, centerVertically, composer, 54)
                val taxRowKey = composer.P
                val taxRowLocalMap = composer.n()
                val taxRowMaterialized = N0.a_2.d(composer, taxRowModifier)
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                B0.d_2.X(composer, taxRowPolicy, setMeasurePolicy)
                B0.d_2.X(composer, taxRowLocalMap, setLocalMap)
                if (composer.O || composer.N() != taxRowKey) {
                    v_2.v(taxRowKey, composer, taxRowKey, setCompoundKey)
                }
                B0.d_2.X(composer, taxRowMaterialized, setModifier)
                val taxTitle = "${g6.e_2.CartPageTaxTitle}"
                val typography = k5_2.a
                c5_2.b(taxTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.l(typography) as j5_2).j, composer, 0, 0, 65534)
                f0.e_2.c(composer, rowScope.b(modifier, true))
                // The tax is converted by R3_2.g and formatted by S3_2.b with false, where
                // RaffleTotalRow passes the design's taxesIncluded.
                c5_2.b(S3_2.b(R3_2.g(tax), false), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (composer.l(typography) as j5_2).j, composer, 0, 0, 65534)
                composer.q(true)
                c2_2.f(null, 0.0f, 0L, composer, 0, 7)
            }
            composer.q(false)
            val subTotalRowModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(modifier,
                g6.c_2.a, shape), 16f), 1.0f)
            val subTotalRowPolicy = y0_2.b(f0.m_2.g, centerVertically, composer, 54)
            val subTotalRowKey = composer.P
            val subTotalRowLocalMap = composer.n()
            val subTotalRowMaterialized = N0.a_2.d(composer, subTotalRowModifier)
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            B0.d_2.X(composer, subTotalRowPolicy, setMeasurePolicy)
            B0.d_2.X(composer, subTotalRowLocalMap, setLocalMap)
            if (composer.O || composer.N() != subTotalRowKey) {
                v_2.v(subTotalRowKey, composer, subTotalRowKey, setCompoundKey)
            }
            B0.d_2.X(composer, subTotalRowMaterialized, setModifier)
            val subTotalTemplate = "${g6.e_2.CartPageSubTotalPriceTitle}"
            // cart.e is the single (count 1) format argument, so a template with one placeholder
            // and e = 3 yields a title with 3 in it.
            val subTotalTitle = G0_2.b(arrayOf<Any?>(cart.e), 1, subTotalTemplate, "format(...)")
            val typography = k5_2.a
            c5_2.b(subTotalTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.l(typography) as j5_2).j, composer, 0, 0, 65534)
            composer.X(1695490364)
            // The slot is read once; only when it holds the empty marker B0.l.a is a new L5.e_2
            // function over second built and stored with h0, so later passes reuse that first
            // function even if a different second arrives.
            var remembered = composer.N()
            if (remembered == empty) {
                remembered = L5.e_2(second as f0_2?, 3)
                composer.h0(remembered)
            }
            val onInfoClick = remembered as Function0<*>
            composer.q(false)
            c2_2.g(onInfoClick, null, false, null, null, L5.y_2.b, composer, 196614, 30)
            f0.e_2.c(composer, rowScope.b(modifier, true))
            // The subtotal amount is prices.b, formatted the same way as the tax.
            c5_2.b(S3_2.b(R3_2.g(prices.b), false), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, (composer.l(typography) as j5_2).j, composer, 0, 0, 65534)
            // The first q(true) closes the subtotal row, c2_2.f follows it, and the last q(true)
            // closes the outer column begun before the rows.
            composer.q(true)
            c2_2.f(null, 0.0f, 0L, composer, 0, 7)
            composer.q(true)
        }
        return Unit
    }
}
