/*
 * Draws the raffle entry's total price row: a full-width row 72f high holding a label, a
 * rowScope.b filler, and either the selected variant's formatted price or a placeholder character,
 * with a c2_2.f call after the row. The accessors declared first let the price path read first as
 * a RaffleVariant and second as a MemberCardStyle under the short names c and b, so a selected
 * variant needs a non-null second.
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
import A7.R3_2
import A7.S3_2
import T2.v_2
import f0.B0_2
import f0.y0_2
import v1.K_2
import x0.c2_2
import x0.c5_2
import x0.j5_2
import x0.k
import x0.k5_2
import app.api.MemberCardStyle as S0_2
import app.storefront.RaffleVariant as B_2

/** The variant's price, the design's product settings and their taxesIncluded, under the names the compiled row reads. */
private fun B_2.c() = price
/**
 * Read together as second.c.b: the design's product, then that product's taxesIncluded, which goes
 * to the price formatter.
 */
private val S0_2.c get() = product
private val app.api.Product.b get() = taxesIncluded
/**
 * ScreenContentLambda kind 22, moved out unchanged as ScreenContentLambda can't compile whole: the raffle entry's total
 * price row, the selected variant's price ([first], a RaffleVariant, or a dash while none is) formatted by the design's
 * product settings ([second], the app's design).
 */
class RaffleTotalRow(val first: Any?, val second: Any?) : we.l {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        // Same skip test as the other rows: only (changed and 0x11) == 16 with E() returning true
        // skips drawing.
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val centerVertically = N0.b_2.o
            val modifier = N0.n_2.a
            val rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier,
                1.0f), 72f), 16f, 0.0f, 2)
            val rowPolicy = y0_2.b(f0.m_2.a, centerVertically, composer, 48)
            val compoundKey = composer.P
            val localMap = composer.n()
            val materialized = N0.a_2.d(composer, rowModifier)
            val nodeFactory = m1.k.b
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            B0.d_2.X(composer, rowPolicy, m1.k.f)
            B0.d_2.X(composer, localMap, m1.k.e)
            val setCompoundKey = m1.k.g
            if (composer.O || composer.N() != compoundKey) {
                v_2.v(compoundKey, composer, compoundKey, setCompoundKey)
            }
            B0.d_2.X(composer, materialized, m1.k.d)
            val rowScope = B0_2.a
            val typography = k5_2.a
            // The label uses the typography's k style altered through K_2.a with A1.m_2.g; both
            // price branches use the plain k style.
            val labelStyle = K_2.a((composer.l(typography) as j5_2).k, 0L, 0L, A1.m_2.g, null, 0L, null, 0, 0L, null, null, 16777211)
            val label = "${g6.e_2.ProductRaffleEntryPageTotalPrice}"
            c5_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65534)
            f0.e_2.c(composer, rowScope.b(modifier, true))
            val selected = first as B_2?
            if (selected != null) {
                composer.X(-859014304)
                val priceStyle = (composer.l(typography) as j5_2).k
                // R3_2.g converts the variant's price and S3_2.b formats it with taxesIncluded,
                // where CartPriceRows passes false; second is cast only on this branch, so with no
                // variant selected it is never read.
                val priceText = S3_2.b(R3_2.g(selected.c()), (second as S0_2).c.b)
                c5_2.b(priceText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, composer, 0, 0,
                    65534)
                composer.q(false)
            } else {
                composer.X(-858685425)
                val priceStyle = (composer.l(typography) as j5_2).k
                // With no variant, the fixed placeholder is drawn with 6 as its changed flags
                // instead of 0.
                c5_2.b("\u30fc", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, composer, 6,
                    0, 65534)
                composer.q(false)
            }
            // q(true) closes the row; the c2_2.f call sits after it, outside the row.
            composer.q(true)
            c2_2.f(null, 0.0f, 0L, composer, 0, 7)
        }
        return Unit
    }
}
