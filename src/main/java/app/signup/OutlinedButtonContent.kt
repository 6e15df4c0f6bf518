/*
 * Composable label content that draws buttonState.text in a text style looked up from the
 * composer.
 */
package app.signup

import B0.E
import B0.R
import B0.l
import B0.p_2
import app.phone.Country as ButtonState
import f0.A0_2
import x0.c5_2
import x0.j5_2
import x0.k5_2
import x0.l

class OutlinedButtonContent(
    val buttonState: ButtonState,
    val kind: Int,
) : we.l {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Every kind draws the same label.
        p0 as A0_2
        val composer = p1 as p_2
        val changed = (p2 as Number).toInt()
        // With changed = 16 (bit 4 set, bit 0 clear) and E() true, drawing is skipped through R();
        // with changed = 17 the label is always drawn.
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.R()
        } else {
            val style = (composer.l(k5_2.a) as j5_2).l
            c5_2.b(buttonState.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0,
                0, 65534)
        }
        return Unit
    }
}
