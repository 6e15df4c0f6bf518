package f0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.foundation.BoxKt
import app.foundation.ColumnKt
import app.foundation.RowColumnImplKt
import app.foundation.SpacerKt

// Obfuscated names of foundation-layout's measure policies, Arrangement and Spacer, as compiled code calls them.

/** columnMeasurePolicy(vertical, horizontal) */
object y_2 {
    fun a(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnKt.measurePolicy(vertical, horizontal, composer, changed)
}

/** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
object r_2 {
    fun e(alignment: Alignment, propagateMinConstraints: Boolean) = BoxKt.measurePolicy(alignment, propagateMinConstraints)
}

/** rowMeasurePolicy(horizontal, vertical) */
object y0_2 {
    fun b(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int) =
        RowColumnImplKt.rowMeasurePolicy(horizontal, vertical, composer, changed)
}

/** Arrangement: a = Start, c = Top, g = SpaceBetween. */
object m_2 {
    val a: Arrangement.Horizontal = Arrangement.Start
    val c: Arrangement.Vertical = Arrangement.Top
    val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

/** Spacer(modifier) */
object e_2 {
    fun c(composer: Composer, modifier: Modifier) = SpacerKt.spacer(composer, modifier)
}
