package app.navigation.actions

import B0.E
import B0.N
import B0.O
import B0.P
import B0.R
import B0.b0
import B0.g
import B0.k0
import B0.m
import B0.n
import B0.q
import N0.G
import T2.v_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import f0.t0
import f0.y_2

/** The media that the compiled pager casts `second` to (B6.a8_2, the product's images). */
private typealias a8_2 = app.product.api.ProductMedia

/**
 * ScreenContentLambda kind 14, moved out unchanged as ScreenContentLambda can't compile whole: the product gallery's
 * column with its horizontal pager of the images, [first] the pager state and [second] the media; each page is drawn
 * by U5.h_2 kind 1. The column's weight is f0.ColumnScopeWeight.c (the code's f0.B_2.c, a name that the build gives
 * the ColumnScope type).
 */
class ProductImagePager(val first: Any?, val second: Any?) : we.l {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = N0.n_2.a
        val padding = scope as t0
        val composer = composerArg as B0.p_2
        val changed = (changedArg as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.E()) {
            composer.R()
        } else {
            val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
                .G(androidx.compose.foundation.layout.c_2.c)
            val measurePolicy = y_2.a(f0.m_2.c, N0.b_2.s, composer, 0)
            val compoundKey = composer.P
            val localMap = composer.n()
            val materialized = N0.a_2.d(composer, columnModifier)
            val nodeFactory = m1.k.b
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            B0.d_2.X(composer, measurePolicy, m1.k.f)
            B0.d_2.X(composer, localMap, m1.k.e)
            val setCompoundKey = m1.k.g
            if (composer.O || composer.N() != compoundKey) {
                v_2.v(compoundKey, composer, compoundKey, setCompoundKey)
            }
            B0.d_2.X(composer, materialized, m1.k.d)
            val pagerModifier = f0.ColumnScopeWeight.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 1.0f)
            // page and pagerState are captured into the page content built by U5.h_2.
            // Changing either one yields new content.
            val page = second as a8_2?
            val pagerState = first as j0.e_2?
            val pageContent = J0.d_2.d(-476777236, U5.h_2(1, page, pagerState), composer)
            app.membercard.ui.Z_2.a(pagerState, pagerModifier, null, null, 0, 0.0f, null, null, false, false, null, null, null, pageContent, composer, 0,
                3072, 8188)
            composer.q(true)
        }
        return Unit
    }
}

/**
 * The gallery page's content as QueryStateKt's ProductPageContent places it: the pager (kind 14) of [media] on
 * [pagerState]. Its Scaffold's padding does not reach the call, so the column takes none.
 */
@Composable
fun ScreenContentLambda(pagerState: j0.e_2, media: a8_2) {
    ProductImagePager(pagerState, media).invoke(PaddingValues(), currentComposer, 0)
}
