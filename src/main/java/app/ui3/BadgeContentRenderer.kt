/*
 * Renders badge content chosen by kind: kind 0 shows count as text, and any other kind wraps a
 * kind-0 renderer in a badge container.
 */
package app.ui3

import B0.E
import B0.R

class BadgeContentRenderer(val count: Int, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
            p1 as f0.A0_2
            p2 as B0.p_2
            // Skips the group when no argument changed and the composer allows skipping.
            if (((p3 as Number).toInt() and 0x11) == 16 && p2.E()) p2.R() else {
                x0.c5_2.b(count.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            }
        }
            else -> {
            p1 as f0.v_2
            p2 as B0.p_2
            if (((p3 as Number).toInt() and 0x11) == 16 && p2.E()) p2.R() else {
                // Nothing is drawn for zero or negative counts; a count of 3 shows a badge with
                // the text 3.
                if (count > 0) {
                    x0.B_2.a(null, 0L, 0L, J0.d_2.d(48194600, BadgeContentRenderer(count, 0), p2), p2, 3072)
                }
            }
        }
        }
        return Unit
    }
}
