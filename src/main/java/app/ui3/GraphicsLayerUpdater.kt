/*
 * Kind 0 stores a new layout size on the shared OffsetAnimationState and recomputes its layout;
 * any other kind copies the state's current scale into both g and i, and its offsets into q and r,
 * of the given receiver.
 */
package app.ui3

import I1.a
import U0.g
import U0.i
import U0.q
import U0.r

class GraphicsLayerUpdater(val state: OffsetAnimationState, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
            state.layoutSize = A7.R3_2.f((p1 as I1.j_2).a)
            state.updateLayout()
        }
            else -> {
            p1 as U0.N_2
            p1.g((state.scale.e() as Number).toFloat())
            p1.i((state.scale.e() as Number).toFloat())
            p1.q((state.offsetX.e() as Number).toFloat())
            p1.r((state.offsetY.e() as Number).toFloat())
        }
        }
        return Unit
    }
}
