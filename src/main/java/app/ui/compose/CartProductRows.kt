/*
 * Builds one cart list row for the product at the given index. The row is two nested row nodes
 * that share one arrangement and alignment, with a hairline above every row but the first. Inside,
 * CartProductViews.Row gets the product, whether its id is in the checked Set, and a click action.
 * items, context and state are read on every invoke and must hold a List of CartProduct, a Set and
 * a one-argument function; otherwise the casts throw ClassCastException.
 */
package app.ui.compose

import B0.E
import B0.N
import B0.O
import B0.P
import B0.R
import B0.X
import B0.b0
import B0.e
import B0.g
import B0.h0
import B0.k0
import B0.m
import B0.n
import B0.q
import app.actions.ActionLambda
import app.domain.model.CartProduct
import app.ui.CartProductViews
import app.ui.common.NodeKeyHash
import app.ui.common.NodeSetup
import app.ui.draw.GestureLambda

/**
 * CartListContent kind 6, moved out unchanged as CartListContent can't compile whole: a lazy list's row of the
 * cart's products, [items] the products, [context] the Set of the checked products' ids and [state] the action
 * a tap on a product calls with it.
 */
class CartProductRows(val items: Any?, val context: Any?, val state: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val modifier = N0.n_2.a
        val empty = B0.l.a
        val scope = p1 as androidx.compose.foundation.lazy.a_2
        val index = (p2 as Number).toInt()
        val composer = p3 as B0.p_2
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // Each pair of bits is filled in only when the caller left it zero; for example, changed 0
        // with both checks false gives dirty 2 or 16, that is 18.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.g(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128. R() runs instead of the row only when the masked value
        // is 146 (1 clear, the rest set) and E() is true; changed 128 with both checks false
        // reaches 146.
        if ((dirty and 0x93) == 146 && composer.E()) {
            composer.R()
        } else {
            val product = (items as List<*>)[index] as CartProduct
            composer.X(1030517854)
            val rowModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                14f,
                0.0f,
                2,
            )

            // Outer row node
            val arrangement = f0.m_2.a
            val alignment = N0.b_2.n
            val rowPolicy = f0.y0_2.b(arrangement, alignment, composer, 0)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = N0.a_2.d(composer, rowModifier)
            val nodeCompanion = m1.l.D0
            val nodeFactory = m1.k.b
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            val rowKeyHashSetter = NodeSetup.applyPolicyAndLocals(nodeCompanion, composer, rowPolicy, composer, rowLocals)
            // The key hash is written only when O is set or N() differs from the hash read into
            // rowKeyHash.
            if (composer.O || composer.N() != rowKeyHash) {
                NodeKeyHash.setKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter)
            }
            val setModifier = m1.k.d
            B0.d_2.X(composer, rowMaterialized, setModifier)

            // Inner row node with its draw lambda
            val innerModifier = androidx.compose.ui.draw.a_2.a(
                f0.B0_2.a.b(modifier, true),
                GestureLambda(index, 2),
            )
            // The inner node reuses the outer arrangement and alignment. Only its modifier
            // differs: it adds the GestureLambda hairline, which draws only for an index above 0.
            val innerPolicy = f0.y0_2.b(arrangement, alignment, composer, 0)
            val innerKeyHash = composer.P
            val innerLocals = composer.n()
            val innerMaterialized = N0.a_2.d(composer, innerModifier)
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            val innerKeyHashSetter = NodeSetup.applyPolicyAndLocals(nodeCompanion, composer, innerPolicy, composer, innerLocals)
            if (composer.O || composer.N() != innerKeyHash) {
                NodeKeyHash.setKeyHash(innerKeyHash, composer, innerKeyHash, innerKeyHashSetter)
            }
            B0.d_2.X(composer, innerMaterialized, setModifier)

            val checked = (context as Set<*>).contains(product.id)
            composer.X(-1720534868)
            val action = state as Function1<*, *>
            val invalid = composer.g(action) or composer.g(product)
            var onClick = composer.N()
            // A new ActionLambda(8, action, product) is stored when either g check is true or N()
            // gave the empty marker; otherwise N()'s value is passed on and must already be a
            // Function0.
            if (invalid || onClick === empty) {
                onClick = ActionLambda(8, action, product)
                composer.h0(onClick)
            }
            composer.q(false)
            CartProductViews.Row(
                product,
                checked,
                onClick as Function0<*>,
                composer,
                0,
            )
            x0.G0_2.f(composer, true, true, false)
        }
        return Unit
    }
}
