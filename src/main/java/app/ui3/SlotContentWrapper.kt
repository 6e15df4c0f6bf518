/*
 * Adapts a stored content lambda to a three-argument slot signature: kind chooses the receiver
 * type p1 is cast to, then the content runs with the composer and 0 unless the group can be
 * skipped.
 */
package app.ui3

import B0.E
import B0.R

class SlotContentWrapper(val content: J0.c_2, val kind: Int) : (Any?, Any?, Any?) -> Any? {
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		when (this.kind) {
			0 -> {
			p1 as f0.v_2
			p2 as B0.p_2
			// Skips the group when no argument changed and the composer allows skipping.
			if (((p3 as Number).toInt() and 0x11) == 16 && p2.E()) p2.R() else content.invoke(p2, 0)
		}
			// Kinds 0 and 2 behave identically.
			1 -> {
			p1 as f0.A0_2
			p2 as B0.p_2
			if (((p3 as Number).toInt() and 0x11) == 16 && p2.E()) p2.R() else content.invoke(p2, 0)
		}
			2 -> {
			p1 as f0.v_2
			p2 as B0.p_2
			if (((p3 as Number).toInt() and 0x11) == 16 && p2.E()) p2.R() else content.invoke(p2, 0)
		}
			else -> {
			p1 as f0.B_2
			p2 as B0.p_2
			if (((p3 as Number).toInt() and 0x11) == 16 && p2.E()) p2.R() else content.invoke(p2, 0)
		}
		}
		return Unit
	}
}
