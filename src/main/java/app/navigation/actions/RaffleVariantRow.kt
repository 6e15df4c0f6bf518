/*
 * Builds the raffle entry's variant row when the composition calls it with a scope, a composer and
 * change flags. If the flags guard does not hold, it builds an outer row with the variants label,
 * a spacer and an inner value row. Both rows go through the same node sequence, each with its own
 * measure policy, local map, key and modifier. The click callback is created from [first] and kept
 * in the composer, and the inner row's content depends only on whether [second] is null.
 */
package app.navigation.actions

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
import T2.v_2
import f0.VerticalAlignElement
import app.membercard.ui.v5_2
import f0.B0_2
import f0.y0_2
import v1.K_2
import x0.G0_2
import x0.Q1_2
import x0.c2_2
import x0.c5_2
import x0.j5_2
import x0.k
import x0.k5_2
import app.storefront.RaffleVariant as B_2
/**
 * ScreenContentLambda kind 21, moved out unchanged as ScreenContentLambda can't compile whole: the raffle entry's variant
 * row, the selected variant's title ([second], a RaffleVariant, or the select label and an arrow while none is), whose tap
 * sets the state [first] that opens the variant list.
 */
class RaffleVariantRow(val first: Any?, val second: Any?) : we.l {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        // A masked value of 16 means bit 0x10 is set and bit 0x01 is clear. For example, 0x12
        // masks to 0x10 and reaches the composer check, while 0x13 masks to 0x11 and always builds
        // the row.
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val centerVertically = N0.b_2.o
            val modifier = N0.n_2.a
            val rowBase = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 72f)
            composer.X(1438909760)
            // The lambda over first is built and stored only when the value read is B0.l.a.
            // Otherwise the value already read is used as the click callback.
            var remembered = composer.N()
            if (remembered == B0.l.a) {
                remembered = L5.e_2(first as f0_2?, 27)
                composer.h0(remembered)
            }
            val onVariantClick = remembered as Function0<*>
            composer.q(false)
            // The remembered callback becomes the row's click handler, so a tap runs the L5.e_2
            // lambda over first.
            val rowModifier = androidx.compose.foundation.a_2.e(rowBase, false, null, onVariantClick, 7)
            val arrangement = f0.m_2.a
            val rowPolicy = y0_2.b(arrangement, centerVertically, composer, 48)
            val compoundKey = composer.P
            val localMap = composer.n()
            // Both rows keep the same order: materialize the modifier, create or reuse the node,
            // then set the measure policy, local map, key and modifier. The value row repeats this
            // with its own policy and key.
            val materialized = N0.a_2.d(composer, rowModifier)
            val nodeFactory = m1.k.b
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = m1.k.f
            B0.d_2.X(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = m1.k.e
            B0.d_2.X(composer, localMap, setLocalMap)
            val setCompoundKey = m1.k.g
            // The compound key is written only when composer.O is set or the value read differs
            // from it, so an unchanged key is left alone.
            if (composer.O || composer.N() != compoundKey) {
                v_2.v(compoundKey, composer, compoundKey, setCompoundKey)
            }
            val setModifier = m1.k.d
            B0.d_2.X(composer, materialized, setModifier)
            val rowScope = B0_2.a
            val spacing = 16f
            // The shared spacing of 16 is the first value in this modifier, with mask 14, and the
            // third value in the value row's modifier, with mask 11.
            val labelModifier = androidx.compose.foundation.layout.a_2.o(modifier, spacing, 0.0f, 0.0f, 0.0f, 14)
            val typography = k5_2.a
            val labelStyle = K_2.a((composer.l(typography) as j5_2).k, 0L, 0L, A1.m_2.g, null, 0L, null, 0, 0L, null, null, 16777211)
            c5_2.b("${g6.e_2.ProductRaffleEntryPageVariants}", labelModifier, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65532)
            f0.e_2.c(composer, rowScope.b(modifier, true))
            val valueModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
            val valuePolicy = y0_2.b(arrangement, N0.b_2.n, composer, 0)
            val valueKey = composer.P
            val valueLocalMap = composer.n()
            val valueMaterialized = N0.a_2.d(composer, valueModifier)
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            B0.d_2.X(composer, valuePolicy, setMeasurePolicy)
            B0.d_2.X(composer, valueLocalMap, setLocalMap)
            if (composer.O || composer.N() != valueKey) {
                v_2.v(valueKey, composer, valueKey, setCompoundKey)
            }
            B0.d_2.X(composer, valueMaterialized, setModifier)
            // second is either null or a RaffleVariant. A variant titled "M" shows "M"; null shows
            // the select label and adds the icon below.
            val selected = second as B_2?
            val title = selected?.title ?: "${g6.e_2.ProductRaffleEntryPageSelect}"
            c5_2.b(title, VerticalAlignElement(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, (composer.l(typography) as j5_2).k, composer, 0, 0, 65532)
            composer.X(1385436637)
            // Show an icon after the placeholder while nothing is selected
            if (selected == null) {
                f0.e_2.c(composer, androidx.compose.foundation.layout.c_2.q(modifier, 4f))
                val element = VerticalAlignElement()
                Q1_2.a(v5_2.a(), null, element, 0L, composer, 48, 8)
            }
            G0_2.f(composer, false, true, true)
            c2_2.f(null, 0.0f, 0L, composer, 0, 7)
        }
        return Unit
    }
}
